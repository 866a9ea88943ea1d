/*
 * Base class for goods items that exposes the item's liked flag as a StateFlow and posts folder
 * slide events to the screen. The liked flag comes from the repository's observeGoods stream for
 * goodsSno. A private Flow wrapper maps that stream to isLiked, and the result is shared in the
 * screen's scope. None of this is built until loading is first read. fenbeRiaEffect can be passed
 * around as a callback and emits a FolderEvent that carries its own folder-click logging lambda.
 */
package app.goods.carousel

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import commerce.goods.GoodsSelectable
import fenberia.event.FolderEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import like.FenbeRiaRepository
import screen.ScreenContext

abstract class FenbeRiaHost(
    fenbeRiaRepository: FenbeRiaRepository,
    val screenContext: ScreenContext
) : GoodsSelectable {

    /**
     * Emits the slide event. The lambda inside it runs only when whoever handles the event invokes
     * it, not when the event is emitted.
     */
    fun fenbeRiaEffect(fenbeRiaDetail: FenbeRiaDetail, folder: Folder) {
        screenContext.emit(
            FolderEvent.FenbeRiaSlideEvent(fenbeRiaDetail, folder) {
                // The snackbar opens the folder itself; this logs the folder click first.
                screenContext.retainedState.trackEventObject(
                    AnalyticsEvent.CLICK_FOLDER,
                    0,
                    mapOf(AnalyticsParam.FOLDER_SNO.pair(folder.sno.toString()), AnalyticsParam.LANDING_FROM.pair("TOAST")),
                )
            }
        )
    }

    /**
     * Lazy, so goodsSno is read on the first access to loading rather than while this base class
     * is being constructed, when a subclass override may not yet be able to answer. Once started,
     * collection is eager in screenContext, and the value stays false until the repository emits.
     */
    private val likeState = lazy {
        LikedStateFlow(fenbeRiaRepository.observeGoods(goodsSno))
            .stateIn(screenContext, SharingStarted.Eagerly, false)
    }

    override val loading: StateFlow<Boolean>
        get() = likeState.value

    // Maps each FenbeRia emission to its liked flag.
    private class LikedStateFlow(private val flow: Flow<FenbeRia>) : Flow<Boolean> {
        /**
         * Each collect starts a new upstream collection and forwards every item's isLiked in
         * order. Errors and cancellation pass straight through.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(LikedStateCollector(collector))
        }

        private class LikedStateCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<FenbeRia> {
            override suspend fun emit(value: FenbeRia) {
                collector.emit(value.isLiked)
            }
        }
    }
}
