/*
 * Component contract HiltFragmentBaseC uses to inject a PhotoPickerFragment.
 */
package app.callbacks;

public interface PhotoResultInjector {
    void injectPhotoPickerFragment(PhotoPickerFragment photoPickerFragment);
}
