/*
 * Runs the same membership test on the presenter's render contents as ContentMembershipCheck;
 * GoodsCardContent passes it to the image renderer.
 */
package app.goods.card

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoContent
import commerce.goods.GoodsItemPresenter

// Lambda wrapper
class ContentMembershipPredicate(
    private val viewModel: GoodsItemPresenter
) : Function1<SelreNoContent, Boolean> {
    override fun invoke(content: SelreNoContent): Boolean = viewModel.render.contents.contains(content)
}
