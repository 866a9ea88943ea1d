/*
 * Resolves a component holder by repeatedly asking each Hilt GeneratedComponentManager for its
 * generated component, then casts the first ComponentHolder reached to the requested class;
 * resolve only delegates to get.
 */
package app.componentlookup;

import app.componentholder.ComponentHolder;
import app.componentholder.ComponentSource;

public final class ComponentLookup {

    public static Object resolve(Class cls, Object obj) {
        return get(cls, obj);
    }

    // Unwraps component sources until an object that is itself a component holder is reached.
    public static Object get(Class cls, Object obj) {
        while (true) {
            if (obj instanceof ComponentHolder) {
                return cls.cast(obj);
            }
            if (!(obj instanceof dagger.hilt.internal.GeneratedComponentManager)) {
                // Anything else ends the loop with this exception; a null input fails here too,
                // with a NullPointerException from getClass while the message is built.
                throw new IllegalStateException("Given component holder " + obj.getClass() + " does not implement " + ComponentHolder.class + " or " + dagger.hilt.internal.GeneratedComponentManager.class);
            }
            obj = ((dagger.hilt.internal.GeneratedComponentManager<?>) obj).generatedComponent();
        }
    }
}
