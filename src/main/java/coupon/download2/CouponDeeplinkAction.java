/*
 * Navigates to the coupon item's deeplink whenever it is invoked. It builds a deeplink navigation
 * request from the item and emits it through the view model's screen context.
 */
package coupon.download2;

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem;
import com.meltatec.util.entity.logging.LoggableItem;

import app.navigation.NavigationRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponDeeplinkAction implements Function1<Boolean, Unit> {

    public final DownloadableCouponsViewModel viewModel;
    public final LoggableItem item;

    public CouponDeeplinkAction(DownloadableCouponsViewModel downloadableCouponsViewModel, LoggableItem loggableItem) {

        this.viewModel = downloadableCouponsViewModel;
        this.item = loggableItem;
    }

    @Override
    public final Unit invoke(Boolean obj) {

        DownloadableCouponsViewModel viewModel = this.viewModel;
        LoggableItem item = this.item;
        // The item must wrap a DownloadableCouponsItem. Otherwise the cast throws
        // ClassCastException and nothing is emitted.
        viewModel.getScreenContext().emit(NavigationRequest.DeeplinkFactory.create(((DownloadableCouponsItem) item.getItem()).getDeeplink(), null, null));
        return Unit.INSTANCE;
    }
}
