/*
 * Wraps the presenter as a predicate that tells whether a content element appears among its render
 * contents.
 */
package app.goods.card

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoContent
import commerce.goods.GoodsItemPresenter

// Lambda wrapper
class ContentMembershipCheck(private val viewModel: GoodsItemPresenter) : Function1<SelreNoContent, Boolean> {
    /**
     * render is read on every call, not captured when the wrapper is built.
     */
    override fun invoke(content: SelreNoContent): Boolean = viewModel.render.contents.contains(content)
}
