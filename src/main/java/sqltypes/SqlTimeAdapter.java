package sqltypes;

import d6.h_2;
import d6.s_2;
import d6.x_2;
import d6.y_2;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeAdapter extends x_2<Time> {

  public static final y_2 FACTORY = new y_2() {
    @Override public <T> x_2<T> a(h_2 gson, j6.a_2<T> type) {
      return type.a == Time.class ? (x_2<T>) new SqlTimeAdapter() : null;
    }
  };

  /**
   * hh is the 12-hour field and a the AM/PM marker; both are needed to read back the same time.
   * The default locale applies.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override public Time a(k6.a_2 in) {
    if (in.L() == 9) { in.H(); return null; }
    String s = in.J();
    try {
      // SimpleDateFormat is not thread-safe, so parse and format both lock on this adapter.
      synchronized (this) {
        java.util.Date date = format.parse(s);
        return new Time(date.getTime());
      }
    } catch (ParseException p) {
      throw new s_2("Failed parsing '" + s + "' as SQL Time; at path " + in.x(), p);
    }
  }

  @Override public void b(k6.c_2 out, Time value) {
    if (value == null) {
      out.w();
      return;
    }
    String s;
    synchronized (this) {
      s = format.format(value);
    }
    out.C(s);
  }
}
