/*
 * Picks its behaviour by variant: 0 casts the value to a goods item and returns its hashCode, and
 * any other variant returns whether the volume read through the player is exactly 0.0.
 */
package app.folder

import com.jalderix.nitro.video.HybridVideoPlayer
import commerce.goods.GoodsItemPresenter

public class ItemKeyOrMutedSelector(
    public val variant: Int,
) : Function1<Any?, Any> {
    public override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> {
                val goods = value as GoodsItemPresenter
                return goods.hashCode()
            }
            else -> {
                val player = value as HybridVideoPlayer
                return player.f.volume.toDouble() == 0.0
            }
        }
    }
}
