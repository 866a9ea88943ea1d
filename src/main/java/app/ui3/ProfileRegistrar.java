/*
 * Cast target for HiltInjectedFragmentC's component, which passes a ShareSheetContent to inject
 * once.
 */
package app.ui3;

public interface ProfileRegistrar {
    void inject(ShareSheetContent content);
}
