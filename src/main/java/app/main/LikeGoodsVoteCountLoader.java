/*
 * Builds a StateFlow for the stored like-goods vote count. invoke reads the int under
 * LIKE_GOODS_RANDOM_VOTE_COUNT from the view model's preference provider, wraps it in a
 * CountFlowCollector and shares it in the given scope with 0 as its initial value.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import screen.ScreenContext;

// LikeGoodsVoteCount 확인
public final class LikeGoodsVoteCountLoader implements Function0 {
    public final LikedGoodsViewModel viewModel;
    public final ScreenContext coroutineScope;

    public LikeGoodsVoteCountLoader(LikedGoodsViewModel likedGoodsViewModel, ScreenContext coroutineScope) {
        this.viewModel = likedGoodsViewModel;
        this.coroutineScope = coroutineScope;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LikedGoodsViewModel likedGoodsViewModel = this.viewModel;
        // The preference is read once, when invoke runs, and each call creates a new StateFlow.
        return kotlinx.coroutines.flow.FlowKt.stateIn(new LikedGoodsViewModel.CountFlowCollector(likedGoodsViewModel.preferenceProvider.getInt("LIKE_GOODS_RANDOM_VOTE_COUNT")), this.coroutineScope, kotlinx.coroutines.flow.SharingStarted.Companion.a(2), 0);
    }
}
