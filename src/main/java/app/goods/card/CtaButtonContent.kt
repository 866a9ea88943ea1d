/*
 * Draws a CTA button through renderCtaButton, with each click forwarded to the presenter by
 * CtaClickAction.
 */
package app.goods.card

import androidx.compose.runtime.Composable
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoCtaButton
import commerce.goods.GoodsItemPresenter

@Composable
fun CtaButtonContent(
    ctaButton: SelreNoCtaButton,
    viewModel: GoodsItemPresenter
) {
    // CtaClickAction's invoke calls the presenter's refresh.
    renderCtaButton(ctaButton, CtaClickAction(viewModel))
}
