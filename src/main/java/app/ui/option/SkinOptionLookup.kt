package app.ui.option

import app.offer.tracking.OptionItem
import app.offer.tracking.RecommendOptionItem

/**
 * The option recommended for a user of [skinToneName]'s skin tone: the goods' beauty-recommended
 * option (goods/{goods_sno}/beauty-recommended-option/, [app.repository.CartRepository2.clearCart]),
 * shown with that skin tone; null when the goods has none or its component carries no option.
 * Picking it selects the option like a tap in the option list ([OptionSelectRef]).
 */
internal suspend fun FilterViewModel.getSkinOption(skinToneName: String): OptionItem? {
    val component = optionRepository.clearCart(goodsSno) ?: return null
    val option = component.goodsOption ?: return null
    return RecommendOptionItem(component, option, skinToneName, goodsSno, OptionSelectRef(this), screenContext)
}
