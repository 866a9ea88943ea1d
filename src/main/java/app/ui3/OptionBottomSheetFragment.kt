/*
 * Shows the purchase option sheet as a bottom-sheet dialog whose Compose content is driven by
 * FilterViewModel state flows. On a fresh creation, onCreate takes a prefetched option brief from
 * the activity's GoodsDetailViewModel if it is recent enough, seeds the sheet's view model with it
 * and starts the option fetch. The dialog's show listener sets the first sheet height, and
 * RenderContent animates the height again when the option list opens or the filter bar appears;
 * both use computeSheetHeight. Dragging the top handle moves the sheet down and can slide it away.
 * When the view model flags a close caused by leaving the detail screen, dismiss and onDismiss go
 * through closeBuyOptionSheet instead of the default path.
 */
package app.ui3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.factory.MessageDialog as SnackbarHelper
import app.delivery.ui2.BuyOptionContent
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.effect3.EffectHandlerScope
import app.effect3.lazyWithHandlers
import app.navigation.DialogEvent
import app.navigation.DialogRoute
import app.offer.tracking.BannerInfo
import app.toast.ToastHost
import app.ui.option.FilterViewModel
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import goodsdetail.GoodsDetailViewModel
import kotlinx.coroutines.launch

/**
 * 구매하기 BottomSheet Fragment
 */
class OptionBottomSheetFragment : HiltPreferenceFragment() {
    /**
     * Activity-scoped view model shared with the detail activity; onCreate consumes the prefetched
     * brief it holds.
     */
    private val activityViewModel by activityViewModels<GoodsDetailViewModel>()
    /**
     * Fragment-scoped view model whose toast effects go to OptionEffectHandler, which shows them
     * as snackbars on this fragment's view.
     */
    val optionViewModel: FilterViewModel by EffectHandlerScope.lazyWithHandlers(
        viewModels<FilterViewModel>(),
        { OptionEffectHandler<DialogRoute.ToastEvent>(this) },
        this,
    )
    /**
     * Assigned in the show listener; it is null before the dialog shows and after onDestroyView,
     * and every user returns early in that case.
     */
    var sheetContainer: FrameLayout? = null
    /**
     * Running height animation, kept so a new resize cancels it rather than two animators writing
     * layoutParams at once.
     */
    private var heightAnimator: ValueAnimator? = null
    /**
     * Drag-release animation, cancelled when the user grabs the handle again mid-slide.
     */
    var dismissAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is dismissed rather than rebuilt, so the hand-off and fetch below
        // run only on a fresh creation.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        var prefetched: OptionGroupBrief? = null
        if (activity is GoodsDetailActivity) {
            val detailViewModel = activityViewModel
            // Locking the shared view model makes the read and the clear one step, so a prefetched
            // brief is taken at most once.
            synchronized(detailViewModel) {
                val pending = detailViewModel.prefetchedOptionBrief
                if (pending != null) {
                    // Cleared even when stale, so no later sheet picks it up.
                    detailViewModel.prefetchedOptionBrief = null
                    // 유효 시간이 지난 미리 받아둔 옵션 정보는 사용하지 않음
                    prefetched = if (System.currentTimeMillis() - pending.fetchedAtMillis > PREFETCHED_BRIEF_VALID_MILLIS) {
                        // A brief fetched 200,000 ms ago exceeds the 180,000 ms limit and is
                        // dropped, so the sheet starts without initial groups and waits for the
                        // fetch.
                        null
                    } else {
                        pending.brief
                    }
                }
            }
        }

        val viewModel = optionViewModel
        // The flag makes seeding and fetching run at most once per view model instance.
        if (viewModel.isOptionsRequested) {
            return
        }
        viewModel.isOptionsRequested = true
        viewModel.prefetchedOptionBrief = prefetched
        val brief = prefetched
        if (brief != null) {
            // With a brief, groups and components are filled before the fetch so options can
            // render at once; without one they keep the view model's defaults.
            viewModel.initialGroups = FilterViewModel.createInitialGroups(brief)
            viewModel.initialComponents = FilterViewModel.createInitialComponents(brief)
        }
        // The fetch runs in a coroutine, so onCreate returns without waiting for it.
        viewModel.scope.launch { viewModel.fetchOptions() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Assumes the parent dialog is a BottomSheetDialog; any other type fails this cast.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                ) ?: return@setOnShowListener
                sheetContainer = bottomSheet

                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Not fitting to contents and an expanded offset of 0 let the sheet take the
                // explicit height set below.
                behavior.isFitToContents = false
                behavior.expandedOffset = 0
                behavior.isDraggable = false // 상단 핸들 영역으로만 드래그 처리

                // mutate() limits the cleared tint to this sheet's background instead of every
                // drawable sharing its state.
                bottomSheet.background?.mutate()?.setTintList(null)

                // 초기 높이 설정
                val displayMetrics = resources.displayMetrics
                // Reads the flows' current values once; later changes are handled by the
                // LaunchedEffect in RenderContent.
                val initialHeight = computeSheetHeight(
                    optionViewModel.bannerInfo.value,
                    optionViewModel.isOptionListOpen.value,
                    optionViewModel.filterBarItems.value.isNotEmpty(),
                    displayMetrics,
                )
                bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                    height = initialHeight
                }
            }
        }
    }

    @Composable
    override fun RenderContent() {
        // Lifecycle-aware collection pauses updates while the fragment is below STARTED.
        val isOptionListOpen by optionViewModel.isOptionListOpen.collectAsStateWithLifecycle()
        val filterBarItems by optionViewModel.filterBarItems.collectAsStateWithLifecycle()
        val totalQuantity by optionViewModel.totalQuantity.collectAsStateWithLifecycle()
        val totalPrice by optionViewModel.totalPrice.collectAsStateWithLifecycle()
        val priceInfo by optionViewModel.priceState.priceInfo.collectAsStateWithLifecycle()
        val isPriceLoading by optionViewModel.priceState.isPriceLoading.collectAsStateWithLifecycle()
        val optionGroups by optionViewModel.optionGroups.collectAsStateWithLifecycle()
        val selectedOption by optionViewModel.selectedOption.collectAsStateWithLifecycle()
        val selectedOptionGroup by optionViewModel.selectedOptionGroup.collectAsStateWithLifecycle()
        val optionComponents by optionViewModel.optionComponents.collectAsStateWithLifecycle()
        val expandedGroupIds by optionViewModel.expandedGroupIds.collectAsStateWithLifecycle()
        val remainingTime by optionViewModel.remainingTime.collectAsStateWithLifecycle()
        val guideMessage by optionViewModel.guideMessage.collectAsStateWithLifecycle()
        val deliveryType by optionViewModel.deliveryType.collectAsStateWithLifecycle()
        val isDeliveryOnly by optionViewModel.isDeliveryOnly.collectAsStateWithLifecycle()
        val isDeliveryOnlyVisible by optionViewModel.isDeliveryOnlyVisible.collectAsStateWithLifecycle()
        val isFastDeliveryAvailable by optionViewModel.isFastDeliveryAvailable.collectAsStateWithLifecycle()
        val sheetMode by optionViewModel.sheetMode.collectAsStateWithLifecycle()
        val relatedItems by optionViewModel.relatedGoods.items.collectAsStateWithLifecycle()
        val isLoggedIn by optionViewModel.sessionState.isLoggedIn.collectAsStateWithLifecycle()
        val bannerInfo by optionViewModel.bannerInfo.collectAsStateWithLifecycle()
        val optionBadges by optionViewModel.optionBadges.collectAsStateWithLifecycle()
        // A plain property, not a flow, so a change to it does not trigger recomposition.
        val isSimpleMode = optionViewModel.isSimpleMode

        // 옵션 목록 상태에 맞춰 BottomSheet 높이를 조정
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect starts once; snapshotFlow emits the first pair and then
            // each time the open state or the filter bar's emptiness changes.
            snapshotFlow { isOptionListOpen to filterBarItems.isNotEmpty() }
                .collect { (isOpen, hasFilterBar) ->
                    val sheet = sheetContainer ?: return@collect
                    // The banner is read from the flow's current value, so a banner change alone
                    // does not resize the sheet.
                    val targetHeight = computeSheetHeight(
                        optionViewModel.bannerInfo.value,
                        isOpen,
                        hasFilterBar,
                        resources.displayMetrics,
                    )
                    // Starts from the measured height; animateSheetHeight returns at once when the
                    // heights already match.
                    animateSheetHeight(this@OptionBottomSheetFragment, sheet, sheet.height, targetHeight)
                }
        }

        Box {
            // The content gets all collected state plus view model callbacks; only the handle-drag
            // callbacks come back to this fragment.
            BuyOptionContent(
                isOptionListOpen = isOptionListOpen,
                filterBarItems = filterBarItems,
                deliveryType = deliveryType,
                isDeliveryOnly = isDeliveryOnly,
                isDeliveryOnlyVisible = isDeliveryOnlyVisible,
                isFastDeliveryAvailable = isFastDeliveryAvailable,
                fastDeliveryActions = optionViewModel.optionSheetFastDeliveryActions,
                syroLixViewModel = optionViewModel.optionSheetSyroLixViewModel,
                syroLixActions = optionViewModel.optionSheetSyroLixActions,
                priceAbuseReportButton = optionViewModel.priceAbuseReportButton,
                totalQuantity = totalQuantity,
                totalPrice = totalPrice,
                priceInfo = priceInfo,
                isPriceLoading = isPriceLoading,
                isLoggedIn = isLoggedIn,
                optionGroups = optionGroups,
                selectedOption = selectedOption,
                selectedOptionGroup = selectedOptionGroup,
                relatedItems = relatedItems,
                optionComponents = optionComponents,
                sheetMode = sheetMode,
                expandedGroupIds = expandedGroupIds,
                remainingTime = remainingTime,
                guideMessage = guideMessage,
                onClickMoreOption = optionViewModel::onClickMoreOption,
                onDeleteChosenOption = optionViewModel::deleteChosenOption,
                onAddEA = optionViewModel::addEA,
                onDeliveryOnlyChanged = optionViewModel::onDeliveryOnlyChangedChanged,
                onClickExpand = optionViewModel::onClickExpand,
                onClickOptionComponent = optionViewModel::onClickOptionComponent,
                onClickRestockNotification = optionViewModel::applyRestockNotification,
                onClose = optionViewModel::onClickCart,
                onClickBuy = optionViewModel::onClickBuy,
                onClickCancelOptionSelect = optionViewModel::onClickCancelOptionSelect,
                onTopHandleDrag = ::handleTopHandleDrag,
                onTopHandleDragEnd = ::handleTopHandleDragEnd,
                bannerInfo = bannerInfo,
                optionBadges = optionBadges,
                isSimpleMode = isSimpleMode,
                onClickOutside = {
                    if (filterBarItems.isEmpty()) {
                        // Outside taps close the sheet only while the filter bar is empty;
                        // otherwise they are ignored.
                        dismiss()
                    }
                },
            )
            // Overlaid on the content, 80 dp above the bottom edge.
            ToastHost(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 80.dp)
            )
        }
    }

    /* ─────────────────────────────────────────────────────────
     * Bottom Sheet 드래그 제어 (상단 핸들 영역)
     * ───────────────────────────────────────────────────────── */

    var dragOffset: Float = 0f
    /**
     * Deltas accumulate and are clamped at 0, so the sheet never rises above its rest position:
     * deltas of 30 then -50 give offsets 30 then 0.
     */
    private fun handleTopHandleDrag(deltaY: Float) {
        val sheet = sheetContainer ?: return
        // Stops a release animation so the finger takes over from the current offset.
        dismissAnimator?.cancel()
        dragOffset = (dragOffset + deltaY).coerceAtLeast(0f)
        sheet.translationY = dragOffset
    }

    private fun handleTopHandleDragEnd() {
        val sheet = sheetContainer ?: return
        // For a 900 px sheet the threshold is 300 px, so releasing at 320 px dismisses and
        // releasing at 250 px springs back.
        val shouldDismiss = dragOffset > sheet.height / 3f
        val targetOffset = if (shouldDismiss) sheet.height.toFloat() else 0f
        // Slides over 250 ms to full height (off screen) or back to 0, updating dragOffset every
        // frame so a new drag continues from the animated position.
        val animator = ValueAnimator.ofFloat(dragOffset, targetOffset).apply {
            duration = 250
            addUpdateListener { va ->
                dragOffset = va.animatedValue as Float
                sheet.translationY = dragOffset
            }
            if (shouldDismiss) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Dismissal waits for the slide-out to end.
                        dismiss()
                    }
                })
            }
        }
        animator.start()
        dismissAnimator = animator
    }

    // 상세 화면 이탈로 닫히는 경우 결과 데이터를 전달하고 종료
    override fun dismiss() {
        // On a detail-exit close, closeBuyOptionSheet closes the dialog and removes the fragment;
        // the result is then delivered here instead of calling super.dismiss().
        if (closeBuyOptionSheet()) {
            val args = resultArgs
            if (args != null) {
                // Nothing is delivered when either the result args or the request key is missing.
                val requestKey = arguments?.getString("_NAVIGATION_REQUEST_KEY")
                if (requestKey != null) {
                    parentFragmentManager.setFragmentResult(requestKey, args)
                }
            }
            // Cleared after delivery so the same result is not sent twice.
            resultArgs = null
            return
        }
        super.dismiss()
    }

    private fun closeBuyOptionSheet(): Boolean {
        val dialog = dialog
        // Returns false unless the dialog is a BottomSheetDialog and the view model flags a
        // detail-exit close; callers then take the default path.
        if (dialog !is BottomSheetDialog || !optionViewModel.isClosingByDetailExit) {
            return false
        }

        dialog.dismiss()

        val fragmentManager = activity?.supportFragmentManager
        // Looks up the "BUY_OPTION" fragment in the activity's manager and removes it with
        // allowStateLoss, so the commit does not throw after state has been saved.
        val fragment = fragmentManager?.findFragmentByTag("BUY_OPTION")
        if (fragmentManager != null && fragment != null) {
            fragmentManager.commit(allowStateLoss = true) {
                remove(fragment)
            }
        }

        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A detail-exit close skips the default dismiss handling.
        if (closeBuyOptionSheet()) return
        super.onDismiss(dialog)
    }

    /**
     * handle casts every effect to DialogRoute.ToastEvent, so only toast events may be routed to
     * this handler.
     */
    private class OptionEffectHandler<T : Effect2>(
        private val optionSheet: OptionBottomSheetFragment
    ) : EffectHandler<T> {
        override suspend fun handle(effect: Effect2) {
            val toastEvent = effect as DialogRoute.ToastEvent
            // Without a view (not yet created or already destroyed) the toast is dropped.
            val rootView = optionSheet.view ?: return
            // Forwards text or resource message, action label and action; tapping the action calls
            // onAction only if it is set.
            SnackbarHelper.showSnackbar(
                anchorParent = rootView,
                context = rootView.context,
                message = toastEvent.message,
                messageResId = toastEvent.messageRes,
                actionResId = toastEvent.actionRes,
                onActionClick = { toastEvent.onAction?.invoke() },
            )
        }
    }

    /**
     * Animators are cancelled first so their listeners stop writing to the old sheet, and clearing
     * sheetContainer turns drag and resize handlers into no-ops.
     */
    override fun onDestroyView() {
        heightAnimator?.cancel()
        heightAnimator = null
        dismissAnimator?.cancel()
        dismissAnimator = null
        sheetContainer = null
        super.onDestroyView()
    }

    // ───── effect 처리 ─────
    override fun onUnhandledEffect(effect: DialogEvent.ComponentActionSkinInfo) {
        // After the default handling, an OptionComponent in the args is selected in the view model
        // only when its goodsOption is non-null; other cases do nothing more.
        super.onUnhandledEffect(effect)
        val component = effect.args["OPTION_COMPONENT"] as? OptionComponent
        if (component != null) {
            val goodsOption = component.goodsOption
            if (goodsOption != null) {
                optionViewModel.selectOptionComponent(component, goodsOption)
            }
        }
    }

    companion object {
        /**
         * Maximum age of a prefetched brief, 180,000 ms, which is three minutes.
         */
        private const val PREFETCHED_BRIEF_VALID_MILLIS = 180_000L

        /**
         * BottomSheet FrameLayout의 높이를 animate한다.
         */
        fun animateSheetHeight(
            optionSheet: OptionBottomSheetFragment,
            sheet: FrameLayout,
            fromHeight: Int,
            toHeight: Int,
        ) {
            // Equal heights return without cancelling an animation that is already running.
            if (fromHeight == toHeight) return
            optionSheet.heightAnimator?.cancel()
            // Animates the layout height over 250 ms with fast-out-slow-in easing, setting
            // layoutParams on every frame.
            val animator = ValueAnimator.ofInt(fromHeight, toHeight).apply {
                duration = 250
                interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                addUpdateListener { va ->
                    sheet.layoutParams = sheet.layoutParams.apply {
                        height = va.animatedValue as Int
                    }
                }
                // The end listener sets toHeight exactly, so the final layout matches the target
                // whatever the last frame was.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        sheet.layoutParams = sheet.layoutParams.apply {
                            height = toHeight
                        }
                    }
                })
            }
            animator.start()
            optionSheet.heightAnimator = animator
        }

        fun computeSheetHeight(
            bannerInfo: BannerInfo,
            isOpen: Boolean,
            hasFilterBar: Boolean,
            displayMetrics: DisplayMetrics,
        ): Int {
            val scale = displayMetrics.density
            // With an INLINE banner the height is 390 dp when open or 564 dp when closed, plus 36
            // dp with a filter bar; e.g. density 3, open, with filter bar gives (390+36)*3 = 1278
            // px. Any other banner gives 80% of screen height, 1920 px on a 2400 px screen.
            return when {
                bannerInfo == BannerInfo.INLINE && isOpen ->
                    ((390 + (if (hasFilterBar) 36 else 0)) * scale).toInt()
                bannerInfo == BannerInfo.INLINE ->
                    ((564 + (if (hasFilterBar) 36 else 0)) * scale).toInt()
                else -> (displayMetrics.heightPixels * 0.8f).toInt()
            }
        }
    }
}
