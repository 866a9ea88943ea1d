/*
 * Holds goods awards taken from saved state and opens an award's deeplink on click; with no awards
 * it logs an error and dispatches a null result on creation.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import logging.ErrorLogger
import app.navigation.ResultEvent
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.entity.GoodsAward
import screen.ScreenContext
import screen.ScreenViewModel

class GoodsAwardsViewModel(handle: SavedStateHandle, screenContext: ScreenContext): ScreenViewModel(screenContext) {

    /**
     * A missing key becomes an empty list, so init handles absent and empty alike.
     */
    val awards = handle.get<List<GoodsAward>>("goods_awards").orEmpty()

    init {
        if (awards.isEmpty()) {
            ErrorLogger.e(IllegalAccessException("awards is null"))
            screenContext.dispatchAim(
                ResultEvent(null)
            )
        }
    }

    /** An award opens the screen its deeplink names. */
    fun onClickAward(award: GoodsAward) {
        emit(NavigationRequest.DeeplinkFactory.create(award.deeplink))
    }
}
