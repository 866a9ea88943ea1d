/*
 * Handles the answer to an exit confirmation on the video review screen. A false answer logs the
 * exit-click analytics event and then sends a result event with a null payload through the view
 * model. A true answer does nothing, and Unit is returned in both cases.
 */
package app.wellelia;

import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel;

import analytics3.CompositeTracker;
import app.navigation.ResultEvent;
import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import screen.ScreenViewModel;

public final class ExitConfirmHandler implements Function1 {
    public final ReviewWriteVideoViewModel viewModel;

    public ExitConfirmHandler(ReviewWriteVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws on a null or non-Boolean argument.
        boolean result = (Boolean) obj;
        if (!result) {
            // The review view model is used through its screen view model type, which provides the
            // analytics tracker and sendEvent.
            ScreenViewModel screenViewModel = this.viewModel;
            CompositeTracker.trackEventObjectWithDefaults(
                    screenViewModel.analytics.tracker,
                    AnalyticsEvent.CLICK_EXIT_VIDEO_REVIEW_UPLOAD,
                    0, null, null, 14);
            // The event is sent after tracking, so the click is recorded before the screen reacts.
            screenViewModel.sendEvent(new ResultEvent(null));
        }
        return Unit.INSTANCE;
    }
}
