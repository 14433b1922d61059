/*
 * A Gson adapter for java.sql.Timestamp that defers to whatever adapter the Gson instance holds
 * for java.util.Date, so Timestamp text follows that adapter's format.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
  public final TypeAdapter<Date> dateAdapter;

  public SqlTimestampAdapter(TypeAdapter<Date> dateTypeAdapter) {
    this.dateAdapter = dateTypeAdapter;
  }

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if (type.getRawType() == Timestamp.class) {

        // Looked up on each create call from the requesting Gson, so a custom Date adapter
        // registered there is used.
        TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(java.util.Date.class));
        return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
      }
      return null;
    }
  };

  @Override
  public Timestamp read(JsonReader in) throws IOException {
    java.util.Date date = dateAdapter.read(in);
    // Only milliseconds are copied, so nanoseconds finer than that are not restored; null stays
    // null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(JsonWriter out, Timestamp value) throws IOException {
    // A Timestamp is a java.util.Date, so it is passed straight to the date adapter.
    dateAdapter.write(out, value);
  }
}
