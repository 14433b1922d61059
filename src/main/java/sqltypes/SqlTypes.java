package sqltypes;

import com.google.gson.TypeAdapterFactory;

public final class SqlTypes {
  public static final boolean sqlAvailable;
  public static TypeAdapterFactory dateFactory;
  public static TypeAdapterFactory timeFactory;
  public static final TypeAdapterFactory timestampFactory;

  static {
    boolean sqlAvail;
    try {
      // Probing by name keeps platforms without java.sql from failing here; all three factories
      // then stay null.
      Class.forName("java.sql.Date");
      sqlAvail = true;
    } catch (ClassNotFoundException notPresent) {
      sqlAvail = false;
    }

    sqlAvailable = sqlAvail;
    if (sqlAvailable) {
      dateFactory = SqlDateAdapter.FACTORY;
      timeFactory = SqlTimeAdapter.FACTORY;
      timestampFactory = SqlTimestampAdapter.FACTORY;
    } else {
      timestampFactory = dateFactory = timeFactory = null;
    }
  }
}
