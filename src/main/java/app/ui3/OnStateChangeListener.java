/*
 * Single-method listener interface whose onStateChanged receives a ViewModelScreen instance.
 */
package app.ui3;

public interface OnStateChangeListener {
    void onStateChanged(ViewModelScreen viewModelScreen);
}
