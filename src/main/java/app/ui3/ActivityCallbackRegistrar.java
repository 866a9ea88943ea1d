/*
 * Cast target for the component in HiltInjectedFragmentB, which passes a ShareSheetFragment to
 * inject once at attach.
 */
package app.ui3;

public interface ActivityCallbackRegistrar {
    void inject(ShareSheetFragment fragment);
}
