/*
 * A Gson adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy, using the
 * default locale and time zone. JSON null maps to null in both directions.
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

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter<Date> {

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Matches only the exact raw type; returning null lets Gson try its other factories for
      // every other type.
      return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat is not thread-safe, so each parse and format on this shared instance runs
   * while holding the adapter's lock.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override public Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
    String s = in.nextString();
    try {
      synchronized (this) {
        java.util.Date date = format.parse(s);
        // The pattern has no time fields, so the parsed value is local midnight; writing drops any
        // time part.
        return new Date(date.getTime());
      }
    } catch (ParseException p) {
      // A parse error becomes a JsonSyntaxException that names the text and its JSON path.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), p);
    }
  }

  @Override public void write(JsonWriter out, Date value) throws IOException {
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
