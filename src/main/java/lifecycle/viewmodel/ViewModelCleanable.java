/*
 * Declares a single no-argument void method, onCleared, for implementers to supply.
 */
package lifecycle.viewmodel;

public interface ViewModelCleanable {
    void onCleared();
}
