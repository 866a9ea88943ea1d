/*
 * Handles a goods event on the replay view model: it emits ShowLoadingAction(0), then sets the
 * position of the card built for the goods, skipping that step when no card is built.
 */
package ixmerio.ui

import app.goods.carousel.GoodsItemPresenter
import app.navigation.ShowLoadingAction
import app.ixmerio.category.IxmeRioReplayViewModel
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods

class ReplayGoodsHighlightHandler(private val receiver: IxmeRioReplayViewModel) : (IxmeRioReplayGoods, Boolean) -> Unit {
  override fun invoke(p1: IxmeRioReplayGoods, p2: Boolean) {
    receiver.emit(ShowLoadingAction(0))
    (receiver.buildGoodsCardItem(p1, p2) as GoodsItemPresenter?)?.setPosition(268435456)
  }
}
