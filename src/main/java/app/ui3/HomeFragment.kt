/*
 * Hosts the home list in a ComposeView and turns fragment results and view-model events into
 * navigation, scrolling, spotlights and toasts. The view model is scoped to the parent fragment,
 * so every child of that parent shares one HomeViewModel and its resultKey. onViewCreated first
 * registers a result listener that switches on KEY_NEXT_SCREEN: it opens the filtered product
 * list, the recommend bottom sheet or checkout. It then sets Compose content whose LaunchedEffects
 * each filter eventFlow for one event type. The single list state created there is shared by the
 * scroll-to-top and spotlight handlers and is passed to AppRoot.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentHomeScreenBinding
import app.home.HomeViewModel
import app.media.ScrollToTopListener
import app.ui2.AppProviders
import app.ui2.EventHub
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class HomeFragment : BaseHiltBindingFragment<FragmentHomeScreenBinding>(), ScrollToTopListener {
    /**
     * requireParentFragment throws if this fragment is not nested, and the view model lives as
     * long as the parent does.
     */
    private val viewModel: HomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with this fragment as the lifecycle owner, so results are delivered only
        // while it is started, and the listener is removed on destroy. Any other KEY_NEXT_SCREEN
        // value, or none, does nothing.
        parentFragmentManager.setFragmentResultListener(
            viewModel.resultKey, this
        ) { _, result ->
            when (result.getString("KEY_NEXT_SCREEN")) {
                "KEY_OPEN_FILTER_PRODUCT_GROUP" -> {
                    // The sender must include the previous screen info and the option groups. A
                    // missing applied filter count reads as 0.
                    val prevScreenInfo =
                        result.getParcelable<PrevScreenInfo>(KEY_PREV_SCREEN_INFO)!!
                    val optionGroups = result.getParcelableArrayList<OptionGroup>("KEY_OPTIONGROUPS")!!
                    val appliedFilterCount = result.getInt("KEY_APPLIED_FILTER_COUNT")
                    HomeFragmentDirections.actionHomeScreenToProductListScreen(
                        nextScreenInfo = NextScreenInfo(
                            tabType = prevScreenInfo.tabType,
                            presetFilterParams = PresetFilterParams(
                                optionGroups = optionGroups,
                                groupTarget = "main_home_foryou",
                                itemTarget = "heading",
                                appliedFilterCount = appliedFilterCount
                            )
                        ),
                        prevScreenInfo = prevScreenInfo
                    ).navigate()
                }

                "KEY_OPEN_RECOMMEND_BOTTOM_SHEET" -> {
                    // getLong yields 0 when the folder sno is absent.
                    val folderSno = result.getLong(RecommendBottomSheetFragment.KEY_FOLDER_SNO)
                    HomeFragmentDirections.actionGlobalRecommendBottomSheetFragment(
                        folderSno,
                        RecommendBottomSheetOpenType.CART,
                        NextScreenInfo(TabType.EMPTY)
                    ).navigate()
                }

                "KEY_CHECKOUT" -> {
                    // Navigates to checkout with the sent item keys, which may be null. If this
                    // fragment sits inside a ProductBottomSheetFragment, that parent also
                    // navigates to checkout with default arguments and then dismisses itself.
                    findNavController().navigate(
                        CartScreenDirections.actionGlobalCheckoutScreen(
                            cartType = CartType.NOW,
                            cartItemKeys =
                            result.getStringArray("KEY_ITEM_KEY_LIST"),
                            ord_place_type =
                            OrdPlaceType.CART

                        )
                    )
                    (parentFragment as? ProductBottomSheetFragment)?.let {
                        it.findNavController()
                            .navigate(CartScreenDirections.actionGlobalCheckoutScreen())
                        it.dismiss()
                    }
                }
            }
        }

        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when the fragment is.
        binding.bottom.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.bottom.setContent {
            val state = rememberLazyListState()

            // Each LaunchedEffect(Unit) starts once per composition and collects the same
            // eventFlow. collectLatest cancels an unfinished scroll when a newer ScrollTop
            // arrives.
            LaunchedEffect(Unit) {
                viewModel.eventFlow
                    .filterIsInstance<HomeViewModel.Event.ScrollTop>()
                    .collectLatest {
                        // Snaps to the top without animation before the animated scroll runs.
                        state.scrollToItem(
                            index = 0,
                            scrollOffset = 0
                        )
                        // -Float.MAX_VALUE asks for an unbounded scroll up; the list consumes only
                        // as far as its bound allows.
                        state.animateScrollBy(-Float.MAX_VALUE)
                    }
            }


            LaunchedEffect(Unit) {
                viewModel.eventFlow
                    .filterIsInstance<HomeViewModel.Event.SpotLightEvent>()
                    .collect {
                        // Acts only when the first visible index is between 10 and 30 inclusive,
                        // so index 5 or 31 does nothing. A RecommendItem there gets a spotlight;
                        // any other item makes the list jump to item 10.
                        val firstVisibleItem = state.firstVisibleItemIndex
                        when (firstVisibleItem) {
                            in 10..30 -> {
                                val indexedListItem =
                                    viewModel.getIndexedListItem(state.firstVisibleItemIndex)
                                if (indexedListItem is IndexedHomeListItem.RecommendItem) {
                                    with(binding.bottom.rootView as ViewGroup) {
                                        // The two array entries are used as the target's x and y,
                                        // with zero width and height, inside the root view group.
                                        binding.bottom.location(IntArray(2)).let {
                                            SpotLightHelper.Builder(this@HomeFragment)
                                                .setTargetView(it[0], it[1], 0, 0, this)
                                                .setScreenShot(SpotLightHelper.ScreenShot.Composable {
                                                    indexedListItem.SpotLightItem()
                                                }).show()
                                        }
                                    }
                                } else {
                                    // This event shows no spotlight; the jump only moves the list.
                                    state.scrollToItem(10)
                                }
                            }
                        }
                    }
            }

            LaunchedEffect(Unit) {
                viewModel.eventFlow
                    .filterIsInstance<HomeViewModel.Event.Message>()
                    .collect { event ->
                        when (event) {
                            is HomeViewModel.Event.Message.Text -> {
                                // Only Text messages show a long toast; other Message types are
                                // ignored.
                                Toast.makeText(requireContext(), event.text, Toast.LENGTH_LONG).show()
                            }

                            else -> Unit
                        }
                    }
            }

            // Shares the parent home screen's event hub when there is one
            val eventHub = remember {
                (parentFragment as? app.home.ui.HomeFragment)
                    ?.pageSelectedSignals
                    ?.value
                    ?: EventHub()
            }

            // Supplies the shared event hub and this fragment's HomeViewModel to AppRoot, which
            // gets the same list state the effects above scroll.
            AppProviders {
                CompositionLocalProvider(
                    LocalEventHub provides eventHub,
                ) {
                    AppTheme2.LocalFragmentViewModel.Provide<HomeViewModel>(this@HomeFragment) {
                        AppRoot(state = state)
                    }
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun scrollToTop() {
        // Requests that arrive before the lifecycle reaches CREATED are dropped.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            viewModel.scrollToTop()
        }
    }

    /**
     * The base class handles the new user first, then the view model is refreshed.
     */
    override fun onUserUpdated(user: User) {
        super.onUserUpdated(user)
        viewModel.refresh()
    }
}
