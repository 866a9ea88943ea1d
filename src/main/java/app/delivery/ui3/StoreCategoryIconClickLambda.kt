/*
 * Suspend click action that logs the icon's deeplink and logging data through the favorite
 * handler. When the handler is null, invoking it does nothing.
 */
package app.delivery.ui3

import app.favorite.state.FavoriteHandler
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail

internal class StoreCategoryIconClickLambda(
    val listener: FavoriteHandler?,
    val icon: GoodsDetail.StoreCategoryIcon
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val favoriteHandler = listener
        favoriteHandler?.logEvent(icon.deeplink, icon.logging)
    }
}
