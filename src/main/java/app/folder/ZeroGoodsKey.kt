/*
 * Maps every goods item to 0, ignoring its contents.
 */
package app.folder

import commerce.goods.GoodsItemPresenter

public class ZeroGoodsKey : Function1<GoodsItemPresenter, Int> {
    public override fun invoke(goods: GoodsItemPresenter): Int {
        return 0
    }
}
