package app.ads5;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/**
 * Stand-in for Google Mobile Ads' internal JSON stream over a response: a Gson JsonReader.
 */
public class JsonSource {
    public final JsonReader reader;

    public JsonSource(JsonReader reader) {
        this.reader = reader;
    }

    public static JsonSource fromReader(Reader reader) {
        return new JsonSource(new JsonReader(reader));
    }
}
