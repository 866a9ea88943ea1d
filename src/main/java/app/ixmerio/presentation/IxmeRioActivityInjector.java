package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmeRioActivity;

/**
 * Implemented by the object component() returns, which IxmeRioActivityListener casts to.
 */
public interface IxmeRioActivityInjector {
    void inject(IxmeRioActivity ixmeRioActivity);
}
