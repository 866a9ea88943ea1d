/*
 * Handles the add-goods button. It logs an analytics event carrying the campaign number and name,
 * then switches the coupon view model's selected state to the search tab. Finally it clears the
 * search query and refreshes the search view model, so the search tab shows results for an empty
 * query.
 */
package live.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import app.functions.MutableStateFlow;
import app.livebroadcast.GoodsSearchViewModel;
import app.livebroadcast.ListTab;
import app.livebroadcast.CalvaNoCouponViewModel;
import app.search.SearchGoodsState;
import analytics3.CompositeTracker;

public final class ResetBroadcastStateAction implements Function0 {
    /**
     * The fragment whose goods and cart view models are updated.
     */
    public final GoodsSheetFragment viewModel;

    public ResetBroadcastStateAction(GoodsSheetFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Exactly two entries, for campaign number and campaign name, which become the event's
        // property map.
        Pair[] pairs = new Pair[2];
        GoodsSheetFragment goodsSheetFragment = this.viewModel;
        CalvaNoCouponViewModel goodsViewModel = goodsSheetFragment.getGoodsViewModel();
        CompositeTracker compositeTracker = goodsViewModel.analytics.tracker;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.CLICK_ADD_GOODS_CTA;
        // The number is turned into text, for example 42 becomes "42".
        pairs[0] = AnalyticsKey.CAMPAIGN_SNO.withValue(String.valueOf(goodsViewModel.campaignSno));
        pairs[1] = AnalyticsKey.CAMPAIGN_NAME.withValue(goodsViewModel.campaignName);
        CompositeTracker.trackEventObjectWithDefaults$default(compositeTracker, analyticsEvent, 0, MapsKt.mapOf(pairs), null, 10);
        // The tab switches before the search is reset and refreshed.
        goodsViewModel.selectedSnosState.setValue(ListTab.SearchTab.INSTANCE);
        // cartViewModel is read through getValue and must hold a GoodsSearchViewModel, or the cast
        // throws.
        GoodsSearchViewModel goodsSearchViewModel = (GoodsSearchViewModel) goodsSheetFragment.cartViewModel.getValue();
        MutableStateFlow mutableState = goodsSearchViewModel.mutableState;
        // Clears the search query while keeping the rest of the state
        mutableState.updateState(null, SearchGoodsState.copy$default((SearchGoodsState) mutableState.getValue(), null, null, false, "", 1));
        // refresh runs after the query is cleared. Calling it earlier would search with the old
        // query.
        goodsSearchViewModel.refresh();
        return Unit.INSTANCE;
    }
}
