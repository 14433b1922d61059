package sqltypes;

import d6.h_2;
import d6.x_2;
import d6.y_2;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends x_2<Timestamp> {
  public final x_2<Date> dateAdapter;

  public SqlTimestampAdapter(x_2 dateTypeAdapter) {
    this.dateAdapter = dateTypeAdapter;
  }

  public static final y_2 FACTORY = new y_2() {
        @Override public <T> x_2<T> a(h_2 gson, j6.a_2<T> type) {
      if (type.a == Timestamp.class) {

        // The Date adapter comes from the same gson instance, so Timestamp text follows whatever
        // format that adapter uses.
        x_2<Date> dateTypeAdapter = (x_2) gson.b(new j6.a_2<>(java.util.Date.class));
        return (x_2<T>) new SqlTimestampAdapter(dateTypeAdapter);
      }
      return null;
    }
  };

  @Override
  public Timestamp a(k6.a_2 in) {
    java.util.Date date = dateAdapter.a(in);
    // Rebuilt from milliseconds only, so nanoseconds finer than a millisecond are dropped; null
    // from the delegate stays null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void b(k6.c_2 out, Timestamp value) {
    dateAdapter.b(out, value);
  }
}
