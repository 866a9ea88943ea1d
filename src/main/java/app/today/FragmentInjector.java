/*
 * Injection entry point: ManagedFragmentBase casts its generated component to this type and calls
 * injectFragment once per fragment instance.
 */
package app.today;

public interface FragmentInjector {
    void injectFragment(TodayFragment todayFragment);
}
