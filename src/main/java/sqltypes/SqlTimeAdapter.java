/*
 * A Gson adapter that reads and writes java.sql.Time as 12-hour text hh:mm:ss followed by an AM/PM
 * marker, in the default locale and time zone. JSON null maps to null in both directions.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeAdapter extends TypeAdapter<Time> {

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Matches only the exact raw type; for any other type it returns null so Gson keeps looking.
      return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
    }
  };

  /**
   * Shared by all reads and writes through this adapter and not thread-safe, hence the
   * synchronized blocks.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override public Time read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
    String s = in.nextString();
    try {
      synchronized (this) {
        java.util.Date date = format.parse(s);
        // The pattern has only time fields, so the result falls on the epoch day; for example,
        // "01:30:00 PM" gives 13:30 local on that day.
        return new Time(date.getTime());
      }
    } catch (ParseException p) {
      // A parse error becomes a JsonSyntaxException that names the text and its JSON path.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), p);
    }
  }

  @Override public void write(JsonWriter out, Time value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String s;
    synchronized (this) {
      s = format.format(value);
    }
    out.value(s);
  }
}
