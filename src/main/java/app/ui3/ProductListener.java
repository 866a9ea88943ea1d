/*
 * Declares one inject method that takes a MainScreenFragment.
 */
package app.ui3;

public interface ProductListener {
    void inject(MainScreenFragment fragment);
}
