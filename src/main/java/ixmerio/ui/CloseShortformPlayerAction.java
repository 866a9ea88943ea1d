/*
 * Handles closing the shortform player. On invoke it picks the shortform number to report, sends a
 * close event carrying that number to the view model's screen tracker, and then emits a
 * ResultEvent with a null payload through the same view model. The feed list and the current page
 * are read at call time, so the reported item is whatever page is showing at that moment.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeedItem;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.ixmerio.category.ShortformFeedViewModel;
import app.navigation.ResultEvent;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

public final class CloseShortformPlayerAction implements Function0<Unit> {
    public final ShortformFeedViewModel player;
    public final PagerState pagerState;
    public final MutableState feedState;

    public CloseShortformPlayerAction(ShortformFeedViewModel shortformFeedViewModel, PagerState pagerState, MutableState mutableState) {
        this.player = shortformFeedViewModel;
        this.pagerState = pagerState;
        this.feedState = mutableState;
    }

    @Override
    public final Unit invoke() {
        List feedSnapshot = (List) feedState.getValue();
        int currentPage = pagerState.getCurrentPage();
        // getOrNull gives null when currentPage falls outside the list, for example page 0 of an
        // empty feed. In that case the view model's own shortform number is reported instead.
        IxmerioShortformFeedItem ixmerioShortformFeedItem = (IxmerioShortformFeedItem) CollectionsKt.getOrNull(feedSnapshot, currentPage);
        ShortformFeedViewModel shortformFeedViewModel = this.player;
        AnalyticsParam key = AnalyticsParam.SHORTFORM_SNO;
        shortformFeedViewModel.getScreenContext().getTracker().trackEventObjectWithDefaults(AnalyticsEvent.CLOSE_IXMERIO_SHORTFORM_PLAYER, 39, MapsKt.mapOf(key.toPair(String.valueOf(ixmerioShortformFeedItem != null ? ixmerioShortformFeedItem.getShortformSno() : shortformFeedViewModel.getShortformSno()))), null);
        shortformFeedViewModel.emit(new ResultEvent(null));
        return Unit.INSTANCE;
    }
}
