/*
 * Loads the predicted popular categories once, when the view model is created, and publishes the
 * outcome as a read-only state flow. The state moves from LoadingState to either SuccessState or
 * ErrorState. SuccessState always starts with no subscribed snos, and only the subscribeCategories
 * extension adds to that set. The view analytics event is sent only after a successful load.
 */
package app.ixmerio.category

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioCategory
import timber.log.Timber
import screen.ScreenContext
import screen.ScreenViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent as AnalyticsEventName
import analytics3.AnalyticsContext
import app.ixmerio.repository.IxmeRioRepository
import analytics.AnalyticsParam.ProductParamKey
class IxmeRioCategoryViewModel(
    screenContext: ScreenContext,
    internal val ixmeRioRepository: IxmeRioRepository,
) : ScreenViewModel(screenContext) {

    /**
     * Marked internal so the subscribeCategories extension in this package can replace the state.
     * It holds LoadingState until the init load finishes.
     */
    internal val mutableState = MutableStateFlow<CategoryUiState>(CategoryUiState.LoadingState)
    val state = mutableState.asStateFlow()

    init {
        screenContext.launch {
            try {
                // If this call throws, no analytics event is sent and the catch below sets
                // ErrorState.
                val categories = ixmeRioRepository.getPredictedPopularCategories()
                mutableState.value = CategoryUiState.SuccessState(
                    categories = categories,
                    subscribedSnos = emptySet()
                )
                // The screen name passed here is null when no AnalyticsContext is current.
                screenContext.tracker.trackEvent(
                    event = AnalyticsEventName.VIEW_IXMERIO_CATEGORY_NOTIFICATION_MODAL,
                    params = mapOf(ProductParamKey.SCREEN.toEventSource(AnalyticsContext.current?.screenName))
                )
            } catch (e: Exception) {
                Timber.e(e)
                mutableState.value = CategoryUiState.ErrorState
            }
        }
    }

    sealed interface CategoryUiState {
        data object LoadingState : CategoryUiState {
            override fun toString() = "Loading"
        }

        /**
         * subscribedSnos is a Set, so subscribing the same sno twice keeps one entry.
         */
        data class SuccessState(
            val categories: List<IxmeRioCategory>,
            val subscribedSnos: Set<Long>
        ) : CategoryUiState {
            override fun toString() = "Success(categories=$categories, subscribedSnos=$subscribedSnos)"
        }

        data object ErrorState : CategoryUiState {
            override fun toString() = "Error"
        }
    }
}
