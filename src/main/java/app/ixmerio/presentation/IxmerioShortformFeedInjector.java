package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformFeedActivity;

/**
 * Implemented by the object component() returns, which IxmerioShortformFeedListener casts to.
 */
public interface IxmerioShortformFeedInjector {
    void inject(IxmerioShortformFeedActivity ixmerioShortformFeedActivity);
}
