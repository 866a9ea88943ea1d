/*
 * On click, logs a beauty awards click event and then navigates, either to a lone award's deeplink
 * or to an awards dialog holding the whole list. A null view model or null award state makes the
 * click a no-op.
 */
package app.goods.detail;

import com.meltatec.feature.ably.domain.entity.GoodsAward;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import affiliate.viewmodel.AffiliateGoodsAwardState;
import analytics3.CompositeTracker;
import goodsdetail.GoodsDetailViewModel;
import screen.ScreenContext;
import analytics.AnalyticsEvent;
import action.ActionStyle;
import app.navigation.DeeplinkRequest;
import app.navigation.NavigationRequest;

public final class BeautyAwardsClick implements Function0 {
    public final GoodsDetailViewModel viewModel;

    public BeautyAwardsClick(GoodsDetailViewModel goodsDetailViewModel) {
        this.viewModel = goodsDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GoodsDetailViewModel goodsDetailViewModel = viewModel;
        if (goodsDetailViewModel != null) {
            AffiliateGoodsAwardState awardState = goodsDetailViewModel.awardState;
            if (awardState != null) {
                ScreenContext screenContext = awardState.screenContext;
                // The event is tracked before any navigation, so it is recorded even if navigating
                // throws afterwards.
                CompositeTracker.trackEventObjectWithDefaults$default(screenContext.retainedState, AnalyticsEvent.CLICK_BEAUTY_AWARDS, 0, null, null, 14);
                // The current awards value must be a non-null List, or the size() call below
                // throws.
                List list = (List) awardState.awardsState.getValue();
                // A single award opens its deeplink directly; otherwise the list is shown
                if (list.size() == 1) {
                    screenContext.navigate(DeeplinkRequest.Companion.create(((GoodsAward) list.get(0)).getDeeplink(), null, null, 14));
                } else {
                    // Zero or several awards reach this branch. The whole list goes to the dialog
                    // under the "goods_awards" key, so an empty list still navigates here.
                    screenContext.navigate(new NavigationRequest.Dialog(ActionStyle.AWARDS, MapsKt.mapOf(TuplesKt.to("goods_awards", list)), null, 20));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
