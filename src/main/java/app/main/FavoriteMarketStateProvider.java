/*
 * Produces the label for one favourite market and records a click on it. invoke first checks the
 * view model's click history for the market's sno. It then launches a coroutine that marks the
 * market clicked, and returns "LATEST" only for a market that has new goods and had no history
 * entry.
 */
package app.main;

import com.meltatec.feature.ably.domain.dto.MarketStandard;
import com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;

// 새 상품이 있고 아직 클릭 기록이 없는 마켓이면 "LATEST" 반환
public final class FavoriteMarketStateProvider implements Function0 {
   public final com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel viewModel;
   public final com.meltatec.feature.ably.domain.dto.MarketStandard market;

   public FavoriteMarketStateProvider(com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel favoriteMarketListViewModel, com.meltatec.feature.ably.domain.dto.MarketStandard marketStandard) {
      this.viewModel = favoriteMarketListViewModel;
      this.market = marketStandard;
   }

   @Override
   public final Object invoke() {
      com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel favoriteMarketListViewModel = this.viewModel;
      // This is read before the launch below, so it reflects history from before this call; any
      // map entry keyed by the sno counts as clicked.
      boolean notClicked = ((Map) favoriteMarketListViewModel.clickedHistory.state.getValue()).get(Long.valueOf(this.market.getSno())) == null;
      MarketStandard marketStandard = this.market;
      long sno = marketStandard.getSno();
      FavoriteMarketListViewModel viewModel = this.viewModel;
      // The marking runs asynchronously in the view model's scope, and it is launched on every
      // call, whether or not a label is returned.
      kotlinx.coroutines.BuildersKt.launch$default(viewModel.coroutineScope, null, null, new MarkMarketClickedLambda(viewModel, sno, null), 3, null);
      // For example, newGoodsCount 5 with no history entry gives "LATEST", while a count of 0 or
      // an existing entry gives null.
      if (this.market.getNewGoodsCount() <= 0 || !notClicked) {
         return null;
      }
      return "LATEST";
   }
}
