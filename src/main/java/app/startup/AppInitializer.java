/*
 * Runs app startup components in dependency order from one shared instance. discoverAndInitialize
 * scans a metadata Bundle for keys whose value equals the androidx_startup string resource, loads
 * each key as a class, keeps the classes that implement Initializer, and initializes them.
 * initialize first initializes the classes listed by dependencies(), then creates the component
 * and caches the result by class in instances, so a component reached by several paths is created
 * once. A per-run set of classes still in progress detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.alnorio.andisearchaiappworkflow.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    /**
     * volatile makes the fully built instance visible to other threads after the double-checked
     * lock in getInstance.
     */
    public static volatile AppInitializer INSTANCE;

    public static final Object LOCK = new Object();

    public final Context context;

    public final HashSet discovered;

    public final HashMap instances;

    public AppInitializer(Context context) {
        // The application context is kept, so a short-lived context passed in is not held.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.instances = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new AppInitializer(context);
                }
            }
        }
        return INSTANCE;
    }

    public final Object initialize(Class clazz, HashSet initializing) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // A class already in initializing is still waiting on its own dependencies, so
            // reaching it again means a loop, such as A depending on B, which depends back on A.
            if (initializing.contains(clazz)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", clazz.getName()));
            }
            if (!this.instances.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    Initializer initializer = (Initializer) clazz.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!this.instances.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    Object instance = initializer.create(this.context);
                    // The class leaves the in-progress set only after create succeeds; the result
                    // is then cached, so later calls return it from instances.
                    initializing.remove(clazz);
                    this.instances.put(clazz, instance);
                    return instance;
                } catch (Throwable throwable) {
                    // Every failure, including a cycle or a StartupException from a dependency, is
                    // wrapped in a new StartupException, so failures from deep in the chain arrive
                    // wrapped several times.
                    throw new StartupException(throwable);
                }
            }
            return this.instances.get(clazz);
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String startupValue;
        try {
            startupValue = this.context.getString(R.string.androidx_startup);
            if (bundle != null) {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.discovered.add(component);
                        }
                    }
                }
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    Class discoveredClass = (Class) it.next();
                    initialize(discoveredClass, initializing);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }
}
