/*
 * Injection entry point that InjectableDialogBase casts its component to, used to fill a
 * MyPageFragment.
 */
package app.injection2;

public interface FragmentInjector {
    void inject(MyPageFragment myPageFragment);
}
