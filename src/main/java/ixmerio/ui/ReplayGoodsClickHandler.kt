package ixmerio.ui

import app.goods.carousel.GoodsItemPresenter
import app.ixmerio.category.IxmeRioReplayViewModel
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods

class ReplayGoodsClickHandler(private val receiver: IxmeRioReplayViewModel) : (Any, Boolean) -> Unit {

  /**
   * p1 must be a IxmeRioReplayGoods or the cast throws ClassCastException; a null card skips
   * select().
   */
  override fun invoke(p1: Any, p2: Boolean) {
    (receiver.buildGoodsCardItem(p1 as IxmeRioReplayGoods, p2) as GoodsItemPresenter?)?.select()
  }
}
