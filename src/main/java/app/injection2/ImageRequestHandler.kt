/*
 * Callback that passes an id, image string and length to showImage in a coroutine launched on
 * screenContext.
 */
package app.injection2

import app.main.LikedGoodsViewModel
import kotlinx.coroutines.launch
import kotlin.Unit

internal class ImageRequestHandler(
    private val receiver: LikedGoodsViewModel
) : Function3<Int, String, Long, Unit> {
    override fun invoke(
        id: Int,
        image: String,
        length: Long
    ) {
        // Ignored while any goods are selected.
        if (receiver.selectedGoods.value == null) {
            receiver.screenContext.launch {
                receiver.showImage(id, image, length)
            }
        }
    }
}
