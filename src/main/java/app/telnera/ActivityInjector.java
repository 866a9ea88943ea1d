package app.telnera;

/**
 * The component returned by generatedComponent() is cast to this type to inject a ComposeContentFragment.
 */
public interface ActivityInjector {
    void injectActivity(ComposeContentFragment activity);
}
