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
import analytics.AnalyticsEventName;
import analytics.AnalyticsKey;
import tracking.AnalyticsEventLogger;

/**
 * Logs the close event for the shortform on screen, then sends a result event with a null payload.
 */
public final class CloseShortformPlayerAction implements Function0 {
    public final ShortformFeedViewModel player;
    public final PagerState pagerState;
    public final MutableState feedState;

    public CloseShortformPlayerAction(ShortformFeedViewModel shortformFeedViewModel, PagerState pagerState, MutableState mutableState) {
        this.player = shortformFeedViewModel;
        this.pagerState = pagerState;
        this.feedState = mutableState;
    }

    @Override
    public final Object invoke() {
        List feedSnapshot = (List) feedState.getValue();
        int currentPage = pagerState.currentPage();
        // getOrNull yields null when the current page is past the end of the snapshot, e.g. page 5
        // of a 3-item list.
        IxmerioShortformFeedItem ixmerioShortformFeedItem = (IxmerioShortformFeedItem) CollectionsKt.getOrNull(feedSnapshot, currentPage);
        ShortformFeedViewModel shortformFeedViewModel = this.player;
        AnalyticsKey key = AnalyticsKey.SHORTFORM_SNO;
        // With no feed item for the current page, the view model's own shortformSno is logged
        // instead.
        AnalyticsEventLogger.trackObjectEvent$default(shortformFeedViewModel.analytics.tracker, AnalyticsEventName.CLOSE_IXMERIO_SHORTFORM_PLAYER, 0, MapsKt.mapOf(key.with(String.valueOf(ixmerioShortformFeedItem != null ? ixmerioShortformFeedItem.getShortformSno() : shortformFeedViewModel.shortformSno))), null, 10);
        shortformFeedViewModel.sendEvent(new ResultEvent(null));
        return Unit.INSTANCE;
    }
}
