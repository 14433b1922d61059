/*
 * Persists a list of CategoryItem favorites as JSON under the key "Guide_Favorite" in the private
 * "PRODUCT_APP" shared preferences. saveFavorites writes the list as a JSON array with Gson and
 * commits it. loadFavorites reads the string back, parses it as a CategoryItem array with a
 * lenient reader, checks that no text follows the value, and returns the result as a new
 * ArrayList. The two static methods share only the preferences name and key, so a load sees
 * whatever the last save committed.
 */
package app.guide2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import model.CategoryItem;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

public final class FavoriteStore {

    /**
     * Returns null when nothing has ever been saved, which differs from the empty list returned
     * after an empty array was saved.
     */
    public static ArrayList<CategoryItem> loadFavorites(Context context) {
        CategoryItem[] items;
        if (context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE).contains("Guide_Favorite")) {
            String json = context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE).getString("Guide_Favorite", null);
            Gson gson = new Gson();
            Object parsed = null;
            if (json == null) {
                items = null;
            } else {
                StringReader stringReader = new StringReader(json);
                JsonReader jsonReader = new JsonReader(stringReader);
                boolean isEmpty = true;
                // Lenient mode lets the reader accept relaxed syntax while the value is read; the
                // finally block switches it off again.
                jsonReader.setLenient(true);
                try {
                    // Peeking first tells an empty string from a truncated one: if peek hits end
                    // of input, isEmpty is still true and parsed stays null.
                    jsonReader.peek();
                    isEmpty = false;
                    parsed = gson.getAdapter(TypeToken.get(CategoryItem[].class)).read(jsonReader);
                } catch (EOFException e) {
                    // An empty document reads as null; input ending inside a value is a syntax error
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    // Read failures are rethrown wrapped in JsonSyntaxException, so callers see one
                    // exception type for malformed text.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    AssertionError assertionError = new AssertionError("AssertionError (GSON 2.9.1): " + e.getMessage());
                    assertionError.initCause(e);
                    throw assertionError;
                } finally {
                    // With leniency off, the trailing-content check below runs in strict mode, so
                    // stray text after the array fails as a syntax error.
                    jsonReader.setLenient(false);
                }
                // Only a value that was actually read is checked for leftovers; for example "[]x"
                // reads an empty array and then fails here because "x" follows it.
                if (parsed != null) {
                    try {
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
                // Primitive types are swapped for their wrappers before the cast; the array type stays as is
                Class arrayType = CategoryItem[].class;
                Class intType = int.class;
                if (arrayType == intType) {
                    arrayType = Integer.class;
                } else {
                    Class floatType = float.class;
                    if (arrayType == floatType) {
                        arrayType = Float.class;
                    } else {
                        Class byteType = byte.class;
                        if (arrayType == byteType) {
                            arrayType = Byte.class;
                        } else {
                            Class doubleType = double.class;
                            if (arrayType == doubleType) {
                                arrayType = Double.class;
                            } else {
                                Class longType = long.class;
                                if (arrayType == longType) {
                                    arrayType = Long.class;
                                } else {
                                    Class charType = char.class;
                                    if (arrayType == charType) {
                                        arrayType = Character.class;
                                    } else {
                                        Class booleanType = boolean.class;
                                        if (arrayType == booleanType) {
                                            arrayType = Boolean.class;
                                        } else {
                                            Class shortType = short.class;
                                            if (arrayType == shortType) {
                                                arrayType = Short.class;
                                            } else {
                                                Class voidType = void.class;
                                                if (arrayType == voidType) {
                                                    arrayType = Void.class;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The cast checks at run time that parsed is a CategoryItem[]; a null parsed value
                // passes the cast as null.
                items = (CategoryItem[]) arrayType.cast(parsed);
            }
            // Arrays.asList gives a fixed-size view, so it is copied into a new ArrayList that
            // callers can grow or shrink and pass back to saveFavorites.
            return new ArrayList<>(Arrays.asList(items));
        }
        return null;
    }

    /**
     * Replaces the whole stored list rather than merging. items is serialized by its runtime
     * class, so an ArrayList becomes a JSON array that loadFavorites can read back as
     * CategoryItem[].
     */
    public static void saveFavorites(Context context, ArrayList<CategoryItem> items) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        Class<?> listType = items.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            // Writing through gson.newJsonWriter applies this Gson instance's writer settings, and
            // the text is stored only after serialization has finished.
            gson.toJson(items, listType, gson.newJsonWriter(stringWriter));
            editor.putString("Guide_Favorite", stringWriter.toString());
            // commit writes to disk synchronously on the calling thread, unlike apply.
            editor.commit();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
