package app.delivery.ui3

import app.outfit.RelatedOutfitItem
import app.outfit.action.LikeToggleCoroutine
import app.outfit.action.NoOpAction
import kotlinx.coroutines.launch

/**
 * Flips the current like state of the outfit and launches the like request in the scope of
 * the outfit like use case.
 *
 * @param item The outfit item whose like state is toggled.
 *
 * @see RelatedOutfitItem
 */
internal class LogAndLaunchAction(private val item: RelatedOutfitItem) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // The request carries the opposite of the state read now. For example, a currently liked
        // item (true) sends false.
        val isLiked = !item.likeState.value.value

        item.outfitLikeUseCase.screenContext.launch(block = LikeToggleCoroutine(
                item.goodsOutfit.sno,
                item.logging,
                NoOpAction(),
                item.outfitLikeUseCase,
                null,
                isLiked,
            ))
    }
}
