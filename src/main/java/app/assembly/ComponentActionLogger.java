/*
 * Records one analytics event for a component action result each time it is invoked. The captured
 * event name goes to the screen context's retained tracker, together with the analytics map and
 * the ablyOnlyLog map from the result's event logging. The call returns Unit.
 */
package app.assembly;

import com.meltatec.feature.ably.domain.dto.component.ComponentActionResult;
import com.meltatec.util.entity.logging.Logging;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics3.CompositeTracker;

public final class ComponentActionLogger implements Function0 {
    public final String $eventName;
    public final ComponentActionResult $result;
    public final ComponentScreenViewModel this$0;

    public ComponentActionLogger(ComponentScreenViewModel componentScreenViewModel, String eventName, ComponentActionResult componentActionResult) {
        this.this$0 = componentScreenViewModel;
        this.$eventName = eventName;
        this.$result = componentActionResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Set<String> keys = ComponentScreenViewModel.KEYS;
        CompositeTracker compositeTracker = this.this$0.getScreenContext().getRetainedState();
        ComponentActionResult componentActionResult = this.$result;
        Logging eventLogging = componentActionResult.getEventLogging();
        // When the result has no event logging, both maps are passed as null rather than empty.
        // getEventLogging is read twice, once for each map.
        Map analytics = eventLogging != null ? eventLogging.getAnalytics() : null;
        Logging eventLogging2 = componentActionResult.getEventLogging();
        Map ablyOnlyLog = eventLogging2 != null ? eventLogging2.getAblyOnlyLog() : null;
        compositeTracker.trackEventWithDefaults(this.$eventName, 39, analytics, ablyOnlyLog);
        return Unit.INSTANCE;
    }
}
