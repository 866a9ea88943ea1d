package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformActivity;

/**
 * Implemented by the object component() returns, which IxmerioShortformListener casts to.
 */
public interface IxmerioShortformInjector {
    void inject(IxmerioShortformActivity ixmerioShortformActivity);
}
