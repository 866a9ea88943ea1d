package app.telnera;

/**
 * The component returned by n() is cast to this type to inject a TelneRaSheet.
 */
public interface FragmentInjector {
    void injectFragment(TelneRaSheet telneRaSheet);
}
