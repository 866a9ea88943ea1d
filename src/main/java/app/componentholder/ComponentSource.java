package app.componentholder;

/**
 * Supplies a component.
 */
public interface ComponentSource<T> {
    /**
     * Returns the component; the activity bases below build theirs lazily on first call.
     */
    T generatedComponent();
}
