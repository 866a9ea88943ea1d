/*
 * Cast target for HiltInjectedFragmentD's component, which passes a SortingFragment to inject
 * once.
 */
package app.ui3;

public interface SheetCallbackRegistrar {
    void inject(SortingFragment fragment);
}
