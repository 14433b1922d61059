/*
 * Plugs java.sql.Date into Gson's DefaultDateTypeAdapter: deserialize turns each parsed
 * java.util.Date into a java.sql.Date at the same millisecond instant.
 */
package sqltypes;

import java.sql.Date;

/**
 * The DefaultDateTypeAdapter date type for java.sql.Date.
 */
public final class SqlDateDateType extends com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Date> {
    public SqlDateDateType() {
        super(Date.class);
    }

    @Override
    protected Date deserialize(java.util.Date date) {
        return new Date(date.getTime());
    }
}
