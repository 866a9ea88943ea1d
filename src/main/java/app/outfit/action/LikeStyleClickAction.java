/*
 * Click handler for a liked-style entry that logs a click event through the screen's retained
 * state and then opens the stored label as a deep link. The screen context is read from the shared
 * dependencies on every call, not cached.
 */
package app.outfit.action;

import com.meltatec.util.entity.logging.Logging;

import screen.ScreenContext;
import analytics.AnalyticsEvent;
import app.navigation.NavigationRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LikeStyleClickAction implements Function0<Unit> {

    public final ScreenDependencies state;
    public final String label;
    public final Logging logging;

    public LikeStyleClickAction(ScreenDependencies state, String label, Logging logging) {
        this.state = state;
        this.label = label;
        this.logging = logging;
    }

    @Override
    public final Unit invoke() {
        ScreenContext screenContext = state.getScreenContext();
        String label = this.label;
        // A null label skips both the tracking and the navigation, and the call just returns Unit.
        if (label != null) {
            // The event is recorded before navigation is dispatched.
            // 39 is the tracker's default channel mask.
            screenContext.getRetainedState().trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_MY_LIKE_STYLE,
                39,
                logging.getAnalytics(),
                logging.getAblyOnlyLog()
            );
            // The label is the deep link target, and the factory's two other arguments are passed
            // as null.
            screenContext.navigate(
                NavigationRequest.DeeplinkFactory.create(label, null, null)
            );
        }
        return Unit.INSTANCE;
    }
}
