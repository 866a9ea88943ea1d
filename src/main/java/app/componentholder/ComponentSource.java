package app.componentholder;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Supplies a component. Hilt's EntryPoints and the DefaultViewModelFactories read it as a
 * GeneratedComponentManager. Implementers name the accessor generatedComponent, getComponent or
 * component; each implementer overrides one of the three and the other two reach it.
 */
public interface ComponentSource<T> extends GeneratedComponentManager<T> {
    /**
     * Returns the component; the activity bases below build theirs lazily on first call.
     */
    @Override
    default T generatedComponent() {
        return getComponent();
    }

    default T getComponent() {
        return component();
    }

    default T component() {
        return generatedComponent();
    }
}
