/*
 * Injection entry point that InjectableFragmentBase casts its component to, used to fill a
 * LikedFolderFragment.
 */
package app.injection2;

public interface ActivityInjector {
    void inject(LikedFolderFragment likedFolderFragment);
}
