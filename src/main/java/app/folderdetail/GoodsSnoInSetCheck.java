/*
 * Answers whether the presenter's goods number is in the set the provider returns. The provider is
 * called again on each invoke, so later changes to the set are seen.
 */
package app.folderdetail;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import commerce.goods.GoodsItemPresenter;

public final class GoodsSnoInSetCheck implements Function0 {
   public final Function0 goodsSnos;
   public final GoodsItemPresenter presenter;

   public GoodsSnoInSetCheck(Function0 goodsSnos, GoodsItemPresenter presenter) {
      this.goodsSnos = goodsSnos;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      // The provider must return a non-null Set; a null result makes the contains call throw
      // NullPointerException.
      return Boolean.valueOf(((Set)this.goodsSnos.invoke()).contains(this.presenter.getGoodsSno()));
   }
}
