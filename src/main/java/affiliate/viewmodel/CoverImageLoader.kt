/*
 * Awaits the deferred goods and replaces the view model's cover image list with their images.
 */
package affiliate.viewmodel

import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import app.goods.GoodsState
import kotlinx.coroutines.Deferred

class CoverImageLoader(
    private val viewModel: RelatedGoodsViewModel,
    private val deferred: Deferred<GoodsBasic>
) {
    suspend fun run() {
        // This overwrites any first-render cover image instead of appending to it.
        viewModel.coverImages.value = deferred.await().goods.coverImages.map(GoodsState::Image)
    }
}
