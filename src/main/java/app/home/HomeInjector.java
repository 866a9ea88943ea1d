package app.home;

// Injects the dependencies of the like tab's favourite-markets page (HomeFragment)
public interface HomeInjector {
    /**
     * HomeFragmentBase casts the fragment's component to this type, then calls inject once.
     */
    void inject(HomeFragment fragment);
}
