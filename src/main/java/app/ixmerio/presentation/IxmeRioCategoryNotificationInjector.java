package app.ixmerio.presentation;

import com.meltatec.feature.ixmerio_player.presentation.IxmeRioCategoryNotificationActivity;

/**
 * Implemented by the object component() returns, which IxmeRioCategoryNotificationListener casts
 * to.
 */
public interface IxmeRioCategoryNotificationInjector {
    void inject(IxmeRioCategoryNotificationActivity ixmeRioCategoryNotificationActivity);
}
