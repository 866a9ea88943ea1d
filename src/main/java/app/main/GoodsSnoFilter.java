package app.main;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

// 목록에 없는 GoodsSno 의 상품이면 true 를 반환하고 TotalCount 를 1 줄임
public final class GoodsSnoFilter implements Function1<GoodsCardItemState, Boolean> {
   public final List goodsSnos;
   public final LikedGoodsViewModel viewModel;

   public GoodsSnoFilter(List goodsSnos, LikedGoodsViewModel likedGoodsViewModel) {
      this.goodsSnos = goodsSnos;
      this.viewModel = likedGoodsViewModel;
   }

   @Override
   // kotlin.jvm.functions.Function1
   public final Boolean invoke(GoodsCardItemState goodsCardItemState) {
      boolean result;
      if (goodsCardItemState instanceof GoodsCardItemState.GoodsItemState) {
         boolean contains = this.goodsSnos.contains(((GoodsCardItemState.GoodsItemState) goodsCardItemState).getGoodsCardState().getGoodsSno());
         result = !contains;
         // The total drops by one for every item this removes, so evaluating the same item twice
         // lowers it twice.
         if (!contains) {
            kotlinx.coroutines.flow.MutableStateFlow totalCountState = this.viewModel.totalCountState;
            totalCountState.setValue(((Number) totalCountState.getValue()).intValue() - 1);
         }
      } else {
         // Primary cards always yield false; any other subtype throws
         // NoWhenBranchMatchedException.
         if (!(goodsCardItemState instanceof GoodsCardItemState.PrimaryCardItemState)) {
            throw new NoWhenBranchMatchedException();
         }
         result = false;
      }
      return Boolean.valueOf(result);
   }
}
