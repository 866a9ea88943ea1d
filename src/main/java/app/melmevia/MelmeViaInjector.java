package app.melmevia;

import com.garlatec.android.ui.activity.melmevia.MelmeViaActivity;

/**
 * Injects fields into a MelmeViaActivity. ContextAvailableListener casts the generated
 * component to this type.
 */
public interface MelmeViaInjector {
    void inject(MelmeViaActivity melmeViaActivity);
}
