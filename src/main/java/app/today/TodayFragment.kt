/*
 * Hosts the today list as a Compose screen inside a parent fragment and links it to the coupon
 * progress signals. The content's effects collect the screen view model's scroll, loading and
 * refresh flows and the parent's refresh requests, mostly by jumping the list to item 0.
 * CouponProgressEffects marks the signals expanded after the first non-empty load and feeds them
 * scroll positions, while onResume and onPause toggle screenActive. Meta view model effects are
 * routed by class to the preview handlers, and deep links, user changes and scrollToTop either
 * scroll the list up or reload it.
 */
package app.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewbinding.ViewBinding
import com.meltatec.arch.user.entity.User
import app.coupon.progress2.CouponFlowHolder
import com.meltatec.feature.ably.viewmodel.viewmodel.CloseType as TodayMetaEvent
import com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.garlatec.android.R
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.media.ScrollToTopListener
import app.factory.rememberNestedScrollWrapper
import app.compose.state.LocalDefaultClipRect
import app.component.screen.componentListScreen
import app.deeplink5.DeeplinkTrack
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.main.HomeViewModel
import app.screen.ScreenModel
import app.ixmerio.presentation.IxmeRioPreviewController
import zalsaro.GarneRixPreviewPresenter
import app.ui.binding.ComposeStackBinding

class TodayFragment : ManagedFragmentBase<ViewBinding>(), ScrollToTopListener {
  private val homeTab = DeeplinkTrack.MAIN_HOME_TAB
  @Inject
  lateinit var ixmeRioUseCase: IxmeRioPreviewController

  @Inject
  lateinit var garneRixPreviewUseCase: GarneRixPreviewPresenter

  @Inject
  lateinit var todayCouponProgressSignals: CouponFlowHolder

  private val homeViewModel: HomeViewModel by viewModels(ownerProducer = { requireParentFragment() })
  /** The parent's ScreenModel: its refresh requests (the home tab tapped again) reach this screen. */
  private val signalViewModel: ScreenModel by viewModels(ownerProducer = { requireParentFragment() })
  /**
   * Registers one handler per meta event class; each handler casts the effect to the class it is
   * registered under and forwards it to the matching extension function in this package.
   */
  private val todayMetaViewModel: TodayMetaViewModel by bindViewModel(viewModels<TodayMetaViewModel>()) { registry ->
    registry.register(TodayMetaEvent.ShowIxmeRioCampaign::class.java, object : EffectHandler<TodayMetaEvent.ShowIxmeRioCampaign> {
      override suspend fun handle(effect: Effect2) = handleIxmeRio(effect as TodayMetaEvent.ShowIxmeRioCampaign)
    })
    registry.register(TodayMetaEvent.ShowGarneRixPreview::class.java, object : EffectHandler<TodayMetaEvent.ShowGarneRixPreview> {
      override suspend fun handle(effect: Effect2) = handleGarneRixPreview(effect as TodayMetaEvent.ShowGarneRixPreview)
    })
  }

  @Composable
  fun CouponProgressEffects(listState: LazyListState) {
    // Two dp in pixels, the smallest offset change within one item that counts as scrolling; at
    // density 3 it is 6 px.
    val scrollThreshold = with(LocalDensity.current) { 2.dp.toPx() }
    // Marks the content ready once the first load has items and a frame has been drawn.
    LaunchedEffect(Unit) {
      // Suspends until the combined filter first yields true, that is until the initial load has
      // finished with at least one item.
      combine(screenViewModel.getEvents(), screenViewModel.itemsState, ItemsNonEmptyFilter).first(FlagPassThrough)
      // Waits for one frame so the items are drawn before the flag is set.
      withFrameNanos { }
      todayCouponProgressSignals.mutableIsExpanded.value = true
    }
    LaunchedEffect(Unit) {
      syncScrollDirection(listState, scrollThreshold)
    }
  }

  override fun getDeepLinkConfig(): DeeplinkTrack = homeTab

  override fun onPause() {
    super.onPause()
    // Cleared here and set again in onResume, so screenActive is true only while the fragment is
    // resumed.
    todayCouponProgressSignals.screenActive.value = false
  }

  override fun onResume() {
    super.onResume()
    val viewModel = todayMetaViewModel
    // Runs on every resume; the stored onboarding link opens once, then its flag is cleared.
    viewModel.screenContext.launch {
      viewModel.checkOnboardingUrl()
    }
    todayCouponProgressSignals.screenActive.value = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (requireBinding() as ComposeStackBinding).first.apply {
      // Keeps the composition until the view tree's lifecycle is destroyed, so it ends with the
      // fragment's view rather than on window detach.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        val listState = rememberLazyListState()
        val stateFlow = remember { mutableStateOf(false) }
        val scrollableWrapper = rememberNestedScrollWrapper(listState)
        LaunchedEffect(Unit) {
          screenViewModel.scrollToTopEvent.collect {
            // Jumps to the first item without animation on each scroll-to-top event.
            listState.scrollToItem(0)
          }
        }
        LaunchedEffect(Unit) {
          screenViewModel.isInInitialLoadingState.collect {
            // A reload that returns to its initial loading state restarts the list at the top.
            if (it) listState.scrollToItem(0)
          }
        }
        LaunchedEffect(Unit) {
          signalViewModel.refreshes.collect {
            // Scrolls before refreshing so the reloaded content is shown from the top.
            listState.scrollToItem(0)
            screenViewModel.refresh()
          }
        }
        LaunchedEffect(Unit) {
          screenViewModel.isLoading.collect {
            // Mirrors the loading flag into the coupon progress signals.
            todayCouponProgressSignals.mutableIsLoading.value = it
          }
        }
        LaunchedEffect(Unit) {
          snapshotFlow { listState.isScrollInProgress }.collect {
            stateFlow.value = it
          }
        }
        CouponProgressEffects(listState)

        // Limits the visible area to the height left by the coupon progress bar, when known.
        val progressBarVisibleHeight =
          todayCouponProgressSignals.progressRaiseOffset.collectAsStateWithLifecycle().value
        // With a height of 800 px the clip spans 0 to 800 vertically and is unbounded
        // horizontally; a null height provides no clip rect.
        val visibleBounds =
          progressBarVisibleHeight?.let { Rect(0f, 0f, Float.POSITIVE_INFINITY, it) }
        CompositionLocalProvider(LocalDefaultClipRect provides visibleBounds) {
          componentListScreen(
            getViewModel = { screenViewModel },
            listState = listState,
            scrollWrapper = scrollableWrapper,
          )
        }
      }
    }
  }

  override fun scrollToTop() {
    // Requests that arrive before the fragment is created are dropped.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
      screenViewModel.scrollToTop()
    }
  }

  override fun onDeepLinkWithFlag(
    type: DeepLinkType,
    data: Bundle,
    shouldClearPreviousActivity: Boolean
  ) {
    super.onDeepLinkWithFlag(type, data, shouldClearPreviousActivity)

    // Every deep link into this tab resets the scroll position first.
    screenViewModel.scrollToTop()

    data.getString("explore_mission_type")?.let {
      // Only a string value reaches the retained state's default params; a missing or non-string
      // value is ignored.
      screenViewModel.screenContext.retainedState.setDefaultParams(mapOf("explore_mission_type" to it), null)
    }

    // Only the key's presence matters; any value, even false, triggers a refresh.
    if (data.containsKey("page_refresh")) {
      screenViewModel.refresh()
    }
  }

  override fun onUserUpdated(user: User) {
    super.onUserUpdated(user)
    // Reloads on every user update, whichever field changed.
    screenViewModel.refresh()
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): ViewBinding {
    val view = inflater.inflate(R.layout.fragment_today, container, false)
      ?: throw NullPointerException("rootView")
    // The layout's root must be a ComposeView, or this cast throws ClassCastException; the same
    // view serves as both root and first in the binding.
    val composeView = view as ComposeView
    return ComposeStackBinding(composeView, composeView)
  }


}
