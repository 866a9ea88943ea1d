package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmeRioReplayActivity;

/**
 * Implemented by the object component() returns, which IxmeRioReplayListener casts to.
 */
public interface IxmeRioReplayInjector {
    void inject(IxmeRioReplayActivity ixmeRioReplayActivity);
}
