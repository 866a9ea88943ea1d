/*
 * Declares one inject method that takes an ItemSelectSheet.
 */
package app.ui3;

public interface ItemClickRegistrar {
    void inject(ItemSelectSheet sheet);
}
