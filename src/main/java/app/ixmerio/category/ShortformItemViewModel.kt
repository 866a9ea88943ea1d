/*
 * Loads a single shortform by the number in the navigation arguments and exposes it as a state
 * flow. Init fetches it once: success moves state from Loading to Success, and a failure is
 * swallowed, so state stays Loading because ShortformState has no error case. toGoodsCard builds a
 * goods presenter whose logging carries this screen's shortform number.
 */
package app.ixmerio.category

import analytics.AnalyticsParam as AnalyticsKey
import androidx.lifecycle.SavedStateHandle
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortform
import com.meltatec.util.entity.logging.Logging
import app.goods.carousel.GoodsItemPresenter
import commerce.goods.GoodsLoggingMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import app.ixmerio.repository.IxmeRioRepository

@HiltViewModel
class ShortformItemViewModel @Inject constructor(
    screenContext: ScreenContext,
    savedStateHandle: SavedStateHandle,
    private val ixmeRioRepository: IxmeRioRepository,
    private val goodsCardFactory: GoodsLoggingMapper
) : ScreenViewModel(screenContext) {
    /**
     * A missing argument falls back to -1 instead of throwing, and the fetch below still runs with
     * that value.
     */
    val shortformSno: Long =
        savedStateHandle.get<Long>("shortform_sno") ?: -1L
    private val from: String? = savedStateHandle.get<String>("from")
    private val listType: String? = savedStateHandle.get<String>("list_type")
    private val mutableState = MutableStateFlow<ShortformState>(ShortformState.Loading)
    val state = mutableState.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    init {
        screenContext.launch {
            mutableState.value = ShortformState.Loading

            // runCatching catches every exception from the fetch, so nothing is logged or shown
            // when it fails.
            val result = runCatching {
                ixmeRioRepository.getShortform(
                    shortformSno,
                    listType
                )
            }

            // Only a successful result changes state.
            result.getOrNull()?.let {
                mutableState.value = ShortformState.Success(it)
            }
        }
    }

    /**
     * The SHORTFORM_SNO key takes this view model's shortformSno, not a number read from the
     * passed shortform.
     */
    fun toGoodsCard(shortform: IxmerioShortform): GoodsItemPresenter? {
        val mergedLogging = shortform.goods.mergeLogging(
            Logging(
                analytics = mapOf(
                    AnalyticsKey.SHORTFORM_SNO to shortformSno.toString(),
                    AnalyticsKey.CARD_TYPE to "FULL_SHORTFORM_GOODS_CARD",
                )
            )
        )

        return goodsCardFactory.toLoggable(mergedLogging)
    }

    /**
     * Two states only: a screen shows Loading until the single fetch succeeds.
     */
    sealed interface ShortformState {
        data object Loading : ShortformState
        data class Success(val data: IxmerioShortform) : ShortformState
    }
}
