package sqltypes;

import java.sql.Timestamp;

/**
 * A concrete subclass pinned to java.sql.Timestamp; it adds no members.
 */
public final class SqlTimestampTypeToken extends com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Timestamp> {
    public SqlTimestampTypeToken() {
        super(Timestamp.class);
    }

    @Override
    protected Timestamp deserialize(java.util.Date date) {
        return new Timestamp(date.getTime());
    }
}
