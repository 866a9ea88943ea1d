/*
 * Handles a tap on a downloadable coupon item. It first logs a CLICK_COUPON analytics event with
 * the item's logging data. Then, if the coupon is issuable, it launches a download coroutine;
 * otherwise it emits a navigation request for the coupon's deeplink. The view model's screen
 * context serves both as the coroutine scope and as the sink for navigation events.
 */
package coupon.download2;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem;
import com.meltatec.util.entity.logging.LoggableItem;

import screen.ScreenContext;

import app.navigation.NavigationRequest;

import analytics3.CompositeTracker;

import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponClickHandler implements Function1<Object, Unit> {

    public final DownloadableCouponsViewModel viewModel;
    public final LoggableItem item;

    public CouponClickHandler(DownloadableCouponsViewModel downloadableCouponsViewModel, LoggableItem loggableItem) {

        this.viewModel = downloadableCouponsViewModel;
        this.item = loggableItem;
    }

    @Override
    public final Unit invoke(Object obj) {

        DownloadableCouponsViewModel downloadableCouponsViewModel = this.viewModel;
        ScreenContext screenContext = downloadableCouponsViewModel.getScreenContext();

        // Logging comes before the branch, so every click is tracked whether or not the coupon can
        // be issued.
        screenContext.getRetainedState().trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_COUPON,
                39,
                this.item.getLogging().getAnalytics(),
                this.item.getLogging().getAblyOnlyLog());

        // The item must wrap a DownloadableCouponsItem. Any other type throws ClassCastException
        // here, after the event has already been logged.
        if (((DownloadableCouponsItem) this.item.getItem()).isIssuable()) {

            LoggableItem loggableItem = this.item;
            DownloadCompletionCoroutine block = new DownloadCompletionCoroutine(downloadableCouponsViewModel, loggableItem);
            // The coroutine is launched in the screen context with no added context elements and
            // the default start mode, so it is scheduled at once and is cancelled together with
            // that scope.
            kotlinx.coroutines.BuildersKt.launch(screenContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        } else {

            LoggableItem loggableItem2 = this.item;
            // Non-issuable coupons send the user to their deeplink rather than downloading.
            screenContext.emit(NavigationRequest.DeeplinkFactory.create(((DownloadableCouponsItem) loggableItem2.getItem()).getDeeplink(), null, null));
        }
        return Unit.INSTANCE;
    }
}
