/*
 * Component contract HiltFragmentBase uses to inject a PhotoAlbumFragment.
 */
package app.callbacks;

public interface PickPhotoFragmentInjector {
    void injectPhotoAlbumFragment(PhotoAlbumFragment photoAlbumFragment);
}
