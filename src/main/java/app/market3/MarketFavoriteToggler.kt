/*
 * Records a favorite or unfavorite click through the screen's tracker, then saves the market's new
 * favorite state in the repository and shows any failure as an error dialog on the screen context.
 * toggleFavorite always tracks first and then hands off to updateFavorite, which can also be
 * called on its own to skip tracking.
 */
package app.market3

import com.meltatec.util.entity.logging.Logging
import com.garlatec.android.R
import app.navigation.UiEvent
import app.repository.FavoriteRepository
import screen.ScreenContext
import analytics.AnalyticsEvent
import kotlin.coroutines.cancellation.CancellationException
class MarketFavoriteToggler(
  val marketRepository: FavoriteRepository,
  val screenContext: ScreenContext
) {

  suspend fun toggleFavorite(liked: Boolean, marketSno: Long, logging: Logging?, onSuccess: (() -> Unit)?) {
    // liked is the requested new state: true picks the favorite event, false the unfavorite one.
    if (liked) {
      screenContext.tracker.track(AnalyticsEvent.CLICK_FAVORITE_MARKET, params = logging!!.analytics, ablyOnlyLog = logging.ablyOnlyLog)
    } else {
      screenContext.tracker.track(AnalyticsEvent.CLICK_UNFAVORITE_MARKET, params = logging!!.analytics, ablyOnlyLog = logging.ablyOnlyLog)
    }

    updateFavorite(liked, marketSno, onSuccess)
  }

  /**
   * onSuccess runs only after setFavorite returns. Any throwable other than cancellation, including
   * one from onSuccess, becomes an error dialog instead of propagating.
   */
  suspend fun updateFavorite(liked: Boolean, marketSno: Long, onSuccess: (() -> Unit)?) {
    try {
      marketRepository.setFavorite(marketSno, liked)
      onSuccess?.invoke()
    } catch (cancellation: CancellationException) {
      // Rethrown so that coroutine cancellation still stops the caller instead of being shown as
      // an error dialog.
      throw cancellation
    } catch (throwable: Throwable) {
      screenContext.emit(
        UiEvent.ErrorDialogEvent(
          throwable,
          if (liked) R.string.fail_to_post_like_market else R.string.fail_to_post_cancel_like_market,
        )
      )
    }
  }
}
