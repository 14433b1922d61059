package sqltypes;

import d6.h_2;
import d6.s_2;
import d6.x_2;
import d6.y_2;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Serializes java.sql.Date to and from the "MMM d, yyyy" text form.
 */
public final class SqlDateAdapter extends x_2<Date> {

  public static final y_2 FACTORY = new y_2() {
    @Override public <T> x_2<T> a(h_2 gson, j6.a_2<T> type) {
      return type.a == Date.class ? (x_2<T>) new SqlDateAdapter() : null;
    }
  };

  /**
   * No locale is given, so the default locale sets month names; text written under one locale may
   * fail to parse under another.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override public Date a(k6.a_2 in) {
    if (in.L() == 9) { in.H(); return null; }
    String s = in.J();
    try {
      // SimpleDateFormat is not thread-safe, so parse and format both lock on this adapter.
      synchronized (this) {
        java.util.Date date = format.parse(s);
        return new Date(date.getTime());
      }
    } catch (ParseException p) {
      throw new s_2("Failed parsing '" + s + "' as SQL Date; at path " + in.x(), p);
    }
  }

  @Override public void b(k6.c_2 out, Date value) {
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
