/*
 * Plugs java.sql.Timestamp into Gson's DefaultDateTypeAdapter: deserialize copies the parsed
 * java.util.Date's milliseconds into a new Timestamp, so any nanoseconds below the millisecond are
 * zero.
 */
package sqltypes;

import java.sql.Timestamp;

/**
 * The DefaultDateTypeAdapter date type for java.sql.Timestamp.
 */
public final class SqlTimestampDateType extends com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Timestamp> {
    public SqlTimestampDateType() {
        super(Timestamp.class);
    }

    @Override
    protected Timestamp deserialize(java.util.Date date) {
        return new Timestamp(date.getTime());
    }
}
