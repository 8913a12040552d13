package app.startup;

import android.content.Context;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Initializes components on the application context. Each component's dependencies are
 * initialized first, and every result is cached so later requests reuse it.
 */
public final class AppInitializer {

    @SuppressWarnings("GuardedBy")
    public static final Object lock = new Object();
    @SuppressWarnings("GuardedBy")
    public static volatile AppInitializer instance;

    public final Context appContext;

    public final Set<Class<? extends Initializer<?>>> initializers;

    public final Map<Class<?>, Object> initialized;

    /**
     * Keeps only the application context, so the cached instance never holds on to the caller's
     * context.
     */
    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        initializers = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Retrieves an instance of {@link AppInitializer}.
     *
     * @param context the context.
     * @return An instance of {@link AppInitializer}
     */
    public static AppInitializer getInstance(Context context) {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // threads that skip the lock. Only the first caller's context is ever used.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        //noinspection ConstantConditions
        return instance;
    }

    /**
     * @param component The component to initialize.
     * @return The initialized component.
     * <p>
     * Initializes a component for a given class type. This method performs the dependency graph
     * traversal required for component initialization.
     */
    @SuppressWarnings("unchecked")
    public <T> T initialize(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> visiting
    ) {
        // Every initialization runs under the one global lock. Recursive calls for dependencies
        // re-enter it because Java monitors are reentrant.
        synchronized (lock) {
            boolean isTracingEnabled = Trace.isEnabled();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // visiting holds the components on the current dependency path. Meeting one again
                // before it finishes means the graph has a cycle.
                if (visiting.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName()
                    );
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!initialized.containsKey(component)) {
                    visiting.add(component);
                    // Initialize component to actually run its content.
                    try {
                        Object instance = component.getDeclaredConstructor().newInstance();
                        Initializer<?> initializer = (Initializer<?>) instance;
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                // Dependencies already cached are skipped. Their results are not
                                // passed to create; a dependent must read them back through
                                // initialize.
                                if (!initialized.containsKey(clazz)) {
                                    initialize(clazz, visiting);
                                }
                            }
                        }
                        result = initializer.create(appContext);
                        // A component leaves visiting only after create returns normally.
                        visiting.remove(component);
                        // Record the result so dependents and later calls reuse it.
                        initialized.put(component, result);
                    } catch (Throwable throwable) {
                        // Any failure inside the build, including a cycle found in a dependency,
                        // is wrapped. Nested failures are wrapped once per level. A cycle on the
                        // component itself at the check above is thrown unwrapped.
                        throw new StartupException(throwable);
                    }
                } else {
                    result = initialized.get(component);
                }
                return (T) result;
            } finally {
                Trace.endSection();
            }
        }
    }
}
