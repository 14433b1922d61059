package sqltypes;

import java.sql.Timestamp;

/**
 * A concrete subclass pinned to java.sql.Timestamp; it adds no members.
 */
public final class SqlTimestampTypeToken extends g6.d_2<Timestamp> {
}
