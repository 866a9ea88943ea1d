/*
 * Contract that the fragment's generated component must implement for injection.
 */
package app.ralrono.sheet;

public interface FragmentInjector {
   void injectFragment(PopupDialogFragment fragment);
}
