/*
 * A startup component lists its prerequisite initializers, then creates its value.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {

    List<Class<? extends Initializer<?>>> dependencies();

    T create(Context context);
}
