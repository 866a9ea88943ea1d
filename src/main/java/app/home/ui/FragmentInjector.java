package app.home.ui;

// Injects the dependencies of HomeFragment
public interface FragmentInjector {
    /**
     * BaseHiltFragment casts the result of n() to this type, then calls inject once.
     */
    void inject(HomeFragment fragment);
}
