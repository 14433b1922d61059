package sqltypes;

import java.sql.Date;

/**
 * A concrete subclass pinned to java.sql.Date; it adds no members.
 */
public final class SqlDateTypeToken extends g6.d_2<Date> {
}
