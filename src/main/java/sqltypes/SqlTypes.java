/*
 * Checks at class load whether java.sql.Date can be loaded. It then exposes the three SQL adapter
 * factories, or sets all three to null when it cannot.
 */
package sqltypes;

import com.google.gson.TypeAdapterFactory;

public final class SqlTypes {
  public static final boolean sqlAvailable;
  public static TypeAdapterFactory dateFactory;
  public static TypeAdapterFactory timeFactory;
  public static final TypeAdapterFactory timestampFactory;

  static {
    boolean supportsSqlTypes;
    try {
      Class.forName("java.sql.Date");
      supportsSqlTypes = true;
    } catch (ClassNotFoundException notPresent) {
      supportsSqlTypes = false;
    }

    sqlAvailable = supportsSqlTypes;
    if (sqlAvailable) {
      dateFactory = SqlDateAdapter.FACTORY;
      timeFactory = SqlTimeAdapter.FACTORY;
      timestampFactory = SqlTimestampAdapter.FACTORY;
    } else {
      // Callers must check each factory for null before registering it.
      timestampFactory = dateFactory = timeFactory = null;
    }
  }
}
