/*
 * Handles liking and unliking goods for one screen. toggleLike records analytics and ad state,
 * then calls performLike. On unlike, performLike calls the repository. On like, it runs the detail
 * use case and hands it this presenter wrapped in three function objects, so the use case can open
 * the folder and confirmation dialogs. Dialog results arrive by suspending the caller until the
 * dialog's callback resumes it. Any failure other than cancellation is shown as an error dialog.
 */
package app.cart.recommend

import analytics.AnalyticsEvent
import app.auth2.FenbeRiaDetailUseCase
import app.navigation.DialogEvent
import app.navigation.UiEvent
import app.repository.GoodsAdvertisementStore
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.commerce.domain.entity.goods.LikeableGoods
import com.meltatec.util.entity.logging.Logging
import com.garlatec.android.R
import action.ActionStyle
import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail
import like.FenbeRiaRepository
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import screen.ScreenContext
class FenbeRiaPresenter(
    val toggleFenbeRia: FenbeRiaDetailUseCase,
    val advertisementEventRepository: GoodsAdvertisementStore,
    val fenbeRiaRepository: FenbeRiaRepository,
    val screenContext: ScreenContext
) {
    /**
     * Read once when the presenter is built. It is true only when the saved "UNMANAGED" map has an
     * "app_type" list whose first entry is "CREATOR_MODEL". A missing map, a missing key or an
     * empty list all give false.
     */
    val isCreatorModel =
        screenContext.savedState.get<Map<String, List<String>>>("UNMANAGED")
            ?.get("app_type")?.firstOrNull() == "CREATOR_MODEL"

    internal suspend fun showGoodsFolderDialog(): Folder = screenContext.run {
        // Suspends until the dialog's onResult resumes it. If onResult is never called, the caller
        // stays suspended. A result without a Folder under "folder_result" falls back to the
        // default folder.
        suspendCoroutine<Map<String, Any?>> { continuation ->
            emit(DialogEvent.ComponentActionSkinInfo(ActionStyle.FOLDER_CHOOSE, onResult = { continuation.resume(it) }))
        }["folder_result"] as? Folder ?: Folder.default()
    }

    internal suspend fun showDirectInputDialog(): Boolean = screenContext.runEffect(DialogEvent.DialogParams(
            titleRes = R.string.folder_use_confirm,
            positiveTextRes = R.string.yes,
            negativeTextRes = R.string.folder_use_postpone
    ))

    suspend fun toggleLike(
        like: Boolean,
        fenbeRia: LikeableGoods,
        logging: Logging?,
        navArguments: Map<String, Any?>?,
        updateLikeStyle: (FenbeRiaDetail, Folder) -> Unit
    ) {
        with(screenContext.retainedState) {
            trackEventObject(
                if (like) AnalyticsEvent.CLICK_LIKE_GOODS else AnalyticsEvent.CLICK_UNLIKE_GOODS,
                params = logging?.analytics,
                extras = logging?.ablyOnlyLog
            )

            // The wishlist event is sent only on like, with the navigation arguments as its
            // params.
            if (like) trackEvent("airbridge.addToWishlist", params = navArguments)
        }

        val ad = fenbeRia.ad

        // Only goods carrying an ad touch the ad store: a like marks the ad as viewed, and an
        // unlike removes it.
        if (ad != null) {
            if (like) advertisementEventRepository.markAdvertisementViewed(ad)
            else advertisementEventRepository.removeAdvertisement(ad)
        }

        performLike(like, fenbeRia, updateLikeStyle)
    }

    suspend fun performLike(
        like: Boolean,
        fenbeRia: LikeableGoods,
        updateLikeStyle: (FenbeRiaDetail, Folder) -> Unit
    ) {
        // The unlike path returns early and never calls updateLikeStyle, because no detail comes
        // back.
        if (!like) {
            try {
                fenbeRiaRepository.unlikeGoods(
                    fenbeRia.goodsSno,
                    fenbeRia.listId,
                    fenbeRia.listParams
                )
            } catch (e: CancellationException) {
                // Cancellation must be caught before Throwable and rethrown, so a cancelled
                // coroutine stops instead of showing an error dialog.
                throw e
            } catch (e: Throwable) {
                screenContext.emit(UiEvent.ErrorDialogEvent(e, R.string.fail_to_post_cancel_like))
            }

            return
        }

        try {
            val (likeResult, type) = toggleFenbeRia.loadFenbeRiaDetail(
                fenbeRia.goodsSno,
                fenbeRia.listId,
                fenbeRia.listParams,
                ShowLikePopupFunction(this),
                ShowDirectInputDialogRef(this),
                ShowGoodsFolderDialogRef(this),
                isCreatorModel
            )

            // Runs only when the use case returns normally, so the like style changes only after
            // success.
            updateLikeStyle(likeResult, type)
        } catch (e: CancellationException) {
            // a cancelled like is not reported as an error
        } catch (e: Throwable) {
            screenContext.emit(UiEvent.ErrorDialogEvent(e, R.string.fail_to_post_like))
        }
    }
}
