/*
 * Returns an image string on demand. The item must match the type, or its cast throws
 * ClassCastException.
 */
package app.folder

import android.net.Uri
import app.goods.carousel.GoodsCtaCardBase
import com.meltatec.feature.ably.domain.dto.folder.Folder

class ImageUrlProvider(
    private val item: Any,
    private val type: Int,
) : () -> String? {
    override fun invoke(): String? {
        return when (type) {
            0 -> {
                val folder = item as Folder
                // Uses the cover first, then the first goods image, then null.
                folder.coverImage ?: folder.goodsImages.firstOrNull()
            }
            else -> {
                val goods = item as GoodsCtaCardBase
                // For example, goodsSno 42 gives the path goods/42/ before applyParameters adds to
                // the builder.
                val builder = Uri.Builder().path("goods/" + goods.goodsSno + "/")
                goods.applyParameters(builder).build().toString()
            }
        }
    }
}
