/*
 * Injection entry point that InjectableBindingFragmentBase casts its component to, used to fill a
 * LikeTabFragment.
 */
package app.injection2;

public interface ViewModelInjector {
    void inject(LikeTabFragment likeTabFragment);
}
