/*
 * Predicate that is true when an item's goods sno is one of the captured list's values.
 */
package app.camera.util;

import java.util.List;

import kotlin.jvm.functions.Function1;

import commerce.goods.GoodsItemPresenter;

public final class GoodsSnoMatcher implements Function1 {
	public final List goodsSnos;

	public GoodsSnoMatcher(List goodsSnos) {
		this.goodsSnos = goodsSnos;
	}

	@Override
	public final Object invoke(Object item) {
		Long goodsSno = ((GoodsItemPresenter) item).getGoodsSno();
		// List.contains matches with equals, so boxed Long values are compared by value. A null
		// sno matches only if the list holds null.
		return goodsSnos.contains(goodsSno);
	}
}
