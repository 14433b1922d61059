package sqltypes;

import java.sql.Date;

/**
 * A concrete subclass pinned to java.sql.Date; it adds no members.
 */
public final class SqlDateTypeToken extends com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Date> {
    public SqlDateTypeToken() {
        super(Date.class);
    }

    @Override
    protected Date deserialize(java.util.Date date) {
        return new Date(date.getTime());
    }
}
