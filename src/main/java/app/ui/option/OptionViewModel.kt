/*
 * Drives a depth-by-depth product option picker in which optionGroups is ordered by 1-based depth
 * and each group remembers its selected component. loadChildGroup fetches one depth's components,
 * updates restockSnos, fills the two component lists and opens that depth through
 * visibleComponents and pendingGroup. selectOptionComponent clears deeper selections and stores
 * the choice. It then either loads the next depth or, when the component carries a goodsOption,
 * passes it to the subclass through onOptionResolved. Fetch jobs are tracked per depth in
 * depthJobs, and subclasses supply restock availability, the group brief, end-of-options handling
 * and the analytics kind.
 */
package app.ui.option

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.coroutine.launchWithHandler
import app.navigation.DialogEvent
import app.navigation.UiEvent
import app.offer.tracking.BannerInfo
import app.repository.CartRepository2
import state2.ProgressTracker
import app.util2.syncList
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.dto.TextOption
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.ably.viewmodel.usecase.RestockNotificationHandler
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import kotlin.math.ceil

abstract class OptionViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val optionRepository: CartRepository2,
    protected val applyRestockNotification: RestockNotificationHandler,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    protected val progressTracker = ProgressTracker()

    protected val fromButton: String = savedStateHandle.get<String>("FROM_BUTTON").orEmpty()
    /**
     * Falls back to -1 when the navigation argument is absent, and that value is then passed as is
     * to fetchOrders, the restock subscription and analytics.
     */
    internal val goodsSno: Long = savedStateHandle.get<Long>("goods_sno") ?: -1L
    internal val fromAblyPayBenefit: Boolean =
        savedStateHandle.get<Boolean>("FROM_ABLYPAY_BENEFIT") == true

    // Option hierarchy
    internal val optionGroups = MutableStateFlow<List<OptionGroup>>(emptyList())


    protected val optionGroupsFlow  = optionGroups.asStateFlow()

    /**
     * Holds the group whose components are currently listed; null means no depth is open, and
     * onGroupSelected compares against its depth to toggle.
     */
    val pendingGroup = MutableStateFlow<OptionGroup?>(null)


    val pendingGroupFlow  = pendingGroup.asStateFlow()

    val selectedGroup = MutableStateFlow<String?>(null)


    val selectedGroupFlow  = selectedGroup.asStateFlow()

    val visibleComponents = MutableStateFlow<List<OptionComponent>>(emptyList())


    val visibleComponentsFlow  = visibleComponents.asStateFlow()

    /**
     * Both lists hold the latest fetched depth: shakComponents keeps only the
     * delivery-type-filtered subset, while todayComponents keeps every fetched component;
     * updateVisibleComponents publishes one of them.
     */
    protected val shakComponents = arrayListOf<OptionComponent>()
    protected val todayComponents = arrayListOf<OptionComponent>()

    internal val selectedOption = MutableStateFlow<Option?>(null)


    val selectedOptionFlow  = selectedOption.asStateFlow()

    protected val canLoadMore = true
    internal val deliveryType = MutableStateFlow(DeliveryType.STANDARD)


    internal val deliveryTypeFlow  = deliveryType.asStateFlow()

    internal val isLoading = MutableStateFlow(false)


    protected val isLoadingFlow  = isLoading.asStateFlow()

    protected val isSubmitting = MutableStateFlow(false)


    protected val isSubmittingFlow  = isSubmitting.asStateFlow()

    protected val lastRequestSno = MutableStateFlow(0L)


    protected val lastRequestSnoFlow  = lastRequestSno.asStateFlow()

    internal val selectedComponent = MutableStateFlow<TextOption?>(null)


    protected val selectedComponentFlow  = selectedComponent.asStateFlow()

    /**
     * goodsOptionSno values whose fetched component reported isAppliedForRestock;
     * applyRestockNotification skips any sno already in this set.
     */
    protected val restockSnos = MutableStateFlow<Set<Long>>(emptySet())


    val restockSnosFlow  = restockSnos.asStateFlow()

    protected val optionKind = MutableStateFlow(BannerInfo.STANDARD)


    protected val optionKindFlow  = optionKind.asStateFlow()

    protected val isDelayed = MutableStateFlow(false)


    protected val isDelayedFlow  = isDelayed.asStateFlow()

    internal val isSoldOut = MutableStateFlow(false)
    internal val minimumOrderAmount = MutableStateFlow(0L)
    internal val headlineToggleState = MutableStateFlow(false)


    protected val isSoldOutFlow  = isSoldOut.asStateFlow()

    /**
     * Unfiltered components per depth, written only when optionKind is enabled and cleared by
     * resetOptionGroups.
     */
    protected val depthComponents =
        MutableStateFlow<Map<Int, List<OptionComponent>>>(emptyMap())


    protected val depthComponentsFlow  = depthComponents.asStateFlow()

    /**
     * Running fetch jobs keyed by depth; loadChildGroup cancels the opened depth and every deeper
     * entry before starting a new one.
     */
    protected val depthJobs = mutableMapOf<Int, Job>()

    /**
     * The group at depth d sits at index d-1, so index depth-2 is the parent. For example, opening
     * depth 3 requires optionGroups[1] to have a selection, otherwise a toast asks for the earlier
     * choice and nothing loads; depth 1 needs no parent.
     */
    fun loadChildGroup(parentGroup: OptionGroup) {
        val parentSelectedComponent = optionGroups.value.getOrNull(parentGroup.depth - 2)
            ?.selectedOptionComponent?.goodsOptionSno
        if (parentSelectedComponent == null && parentGroup.depth != 1) {
            emit(
                UiEvent.ToastEffect(
                    messageRes = R.string.require_prior_option_component
                )
            )
            return
        }
        // Depth 1 sends the sno of the previously resolved option, if any. Deeper depths send the
        // parent's goodsOptionSno, or, when optionKind is enabled, the parent's firstLeafOptionSno
        // with the parent sno as fallback.
        val prevSelectedOrderOptionSno = if (parentGroup.depth == 1) {
            selectedOption.value?.sno
        } else if (optionKindFlow.value.isEnabled) {
            optionGroups.value.getOrNull(parentGroup.depth - 2)
                ?.selectedOptionComponent?.firstLeafOptionSno ?: parentSelectedComponent
        } else {
            parentSelectedComponent
        }
        // Keeps only the newest request per depth alive; reopening depth 2 while depth 3 is still
        // loading cancels both jobs.
        depthJobs.keys.filter { it >= parentGroup.depth }.forEach { it ->
            depthJobs.remove(it)?.cancel()
        }
        val childJob = screenContext.launchWithHandler(
            block = {
                val shortcuts = progressTracker.withLoading {
                    optionRepository.fetchOrders(
                        goodsSno = goodsSno,
                        depth = parentGroup.depth,
                        prevSelectedOrderOptionSno = prevSelectedOrderOptionSno
                    ).onEach {
                        // Each fetched component adds or removes its own sno, so the set follows
                        // the server flag for every component in this response while leaving other
                        // snos untouched.
                        this@OptionViewModel.restockSnos.value =
                            this@OptionViewModel.restockSnos.value.toMutableSet().apply {
                                if (it.goodsOption?.isAppliedForRestock == true) {
                                    add(it.goodsOptionSno)
                                } else {
                                    remove(it.goodsOptionSno)
                                }
                            }
                    }
                }

                // 배송 타입 필터링
                val filteredShortcuts = shortcuts.filterComponentsByDeliveryType()

                shakComponents.syncList(filteredShortcuts)
                todayComponents.syncList(shortcuts)
                updateVisibleComponents()

                pendingGroup.value = parentGroup

                val lastDepth = optionGroups.value.size
                if (parentGroup.depth == lastDepth && shouldLogDepthEvent()) {
                    // Sent only when the opened depth equals the number of groups, i.e. the last
                    // depth. IS_DELAY_PERCENT is the delayed count times 100 over the total,
                    // rounded up: 1 delayed of 3 gives 33.33, sent as 34.0.
                    screenContext.tracker.logEvent(
                        AnalyticsEvent.VIEW_LAST_DEPTH_GOODS_OPTION_MODAL,
                        params = mapOf(
                            AnalyticsParam.GOODS_SNO.toPair(goodsSno.toString()),
                            AnalyticsParam.OPTION_COUNT.toPair(shortcuts.size),
                            AnalyticsParam.IS_SOLDOUT_AT_LEAST_ONE.toPair(shortcuts.any { it.goodsOption?.isSoldout == true }),
                            AnalyticsParam.IS_DELAY_PERCENT.toPair(
                                (shortcuts.count { it.goodsOption?.isDelayed == true } * 100f / shortcuts.size).let {
                                    ceil(it)
                                }
                            ),
                            AnalyticsParam.KIND.toPair(getEventKind()),
                            AnalyticsParam.DELIVERY_DATE_INFO.toPair(
                                shortcuts.any { it.deliveryLeadDays != null }
                            )
                        )
                    )
                }

                if (optionKindFlow.value.isEnabled) {
                    depthComponents.update { map ->
                        map + (parentGroup.depth to shortcuts)
                    }

                    // Index depth-1 is the opened group itself. If it has no selection yet, the
                    // component matching its firstGoodsOptionSno is picked, otherwise the first
                    // fetched one. Selecting it may load the next depth in turn, so defaults can
                    // cascade down several depths.
                    val defaultOption =
                        if (optionGroups.value.getOrNull(parentGroup.depth - 1)?.selectedOptionComponent == null) {
                            optionGroups.value.getOrNull(parentGroup.depth - 1)?.firstGoodsOptionSno?.let { it ->
                                shortcuts.firstOrNull { shortcut ->
                                    shortcut.goodsOptionSno == it
                                }
                            } ?: shortcuts.firstOrNull()
                        } else {
                            null
                        }

                    if (defaultOption != null) {
                        selectOptionComponent(defaultOption)
                    }
                }
            },
            onError = { emit(UiEvent.ErrorDialogEvent(it, R.string.fail_to_get_options)) }
        )
        // Stored after launching so a later call for this depth or a shallower one can cancel it.
        depthJobs[parentGroup.depth] = childJob
    }

    /**
     * SHAK keeps isShakDelivery components, TODAY keeps isSyroLix ones, and any other type keeps
     * all. The delivery type is read at fetch time, so changing it later takes effect only on the
     * next fetch.
     */
    private fun List<OptionComponent>.filterComponentsByDeliveryType(): List<OptionComponent> {
        return filter { component ->
            when (deliveryTypeFlow.value) {
                DeliveryType.SHAK -> component.isShakDelivery
                DeliveryType.TODAY -> component.isSyroLix
                else -> true // STANDARD 타입은 모든 컴포넌트 표시
            }
        }
    }

    /**
     * Any other depth is loaded through loadChildGroup, which replaces whatever list is currently
     * open.
     */
    fun onGroupSelected(group: OptionGroup) {
        // Selecting the depth that is already open closes it again.
        if (pendingGroup.value?.depth == group.depth) {
            visibleComponents.value = emptyList()
            pendingGroup.value = null
            return
        }
        loadChildGroup(group)
    }

    /**
     * With optionKind enabled every component goes straight to selection. Otherwise sold-out
     * components get a toast, and components whose purchaseCount (null counts as 0) has reached
     * maxOrderLimitCount get an alert; for example, a limit of 2 with 2 purchased is blocked, and
     * the limit is formatted with grouping separators.
     */
    fun onOptionSelected(component: OptionComponent) {
        if (optionKindFlow.value.isEnabled) {
            selectOptionComponent(component)
            return
        }

        if (component.goodsOption?.isSoldout == true) {
            emit(UiEvent.ToastEffect(messageRes = R.string.soldout_error))
            return
        }
        if (component.goodsOption?.maxOrderLimitCount?.let { it <= (component.goodsOption?.purchaseCount ?: 0) } == true) {
            emit(
                DialogEvent.AlertDialogEvent(
                    title = "이미 최대 수량까지 구매했어요",
                    message = component.goodsOption?.optionNames?.joinToString(separator = "/") + " 옵션은 인당 최대 %,d개까지 구매할 수 있어요.".format(component.goodsOption?.maxOrderLimitCount),
                    positiveText = "확인"
                )
            )
            return
        }
        selectOptionComponent(component)
    }

    abstract fun isRestockAvailable(): Flow<Boolean>

    /**
     * Subscribes inside screenContext with an OptionSetAdder as the completion callback, unless
     * the sno is already recorded in restockSnos.
     */
    fun applyRestockNotification(optionComponent: OptionComponent) {
        if (restockSnos.value.contains(optionComponent.goodsOptionSno)) {
            return
        }

        screenContext.launch {
            applyRestockNotification.subscribeRestockNotification(
                goodsSno = goodsSno,
                optionSno = optionComponent.goodsOptionSno,
                onComplete = OptionSetAdder(this@OptionViewModel, optionComponent)
            )
        }
    }

    abstract fun onOptionResolved(
        curComponent: OptionComponent,
        selectedOption: Option
    )

    abstract suspend fun getOptionGroupBrief(): OptionGroupBrief?

    abstract fun onNoMoreOptions()

    /**
     * Subclasses return false to suppress the last-depth analytics event in loadChildGroup.
     */
    protected open fun shouldLogDepthEvent(): Boolean = true

    /**
     * Keeps the group list but drops every selection, closes the open list and empties the
     * per-depth cache.
     */
    internal open fun resetOptionGroups() {
        optionGroups.value = optionGroups.value.map { it.copy(selectedOptionComponent = null) }
        pendingGroup.value = null
        visibleComponents.value = emptyList()
        depthComponents.value = emptyMap()
    }

    /**
     * Depth is 1-based. Groups at indices from depth onward are cleared first, then index depth-1
     * receives the component; for a depth-2 choice among 4 groups, indices 2 and 3 are cleared and
     * index 1 is set. A goodsOption marks a leaf, which closes the list and resolves; otherwise
     * the group at index depth, the next depth, is loaded.
     */
    protected fun selectOptionComponent(component: OptionComponent) {
        val depthIndex = component.depth - 1

        // 하위 depth 선택 정보 초기화
        val currentOptionGroups = optionGroups.value
        // Each deeper group is cleared with its own update, and the indices come from the snapshot
        // taken just above.
        currentOptionGroups.withIndex()
            .drop(component.depth)
            .map { it.index }
            .forEach { index ->
                optionGroups.update { groups ->
                    groups.toMutableList().also {
                        it[index] = it[index].copy(selectedOptionComponent = null)
                    }
                }
            }

        optionGroups.update { groups ->
            groups.toMutableList().also { groupList ->
                groupList[depthIndex] =
                    groupList[depthIndex].copy(selectedOptionComponent = component)
            }
        }

        component.goodsOption?.let { option ->
            visibleComponents.value = emptyList()
            pendingGroup.value = null
            onOptionResolved(component, option)
        } ?: run {
            loadChildGroup(optionGroups.value.get(component.depth))
        }
    }

    /**
     * isSubmitting true shows the filtered shakComponents, false shows the full todayComponents;
     * toList publishes a copy, so later edits to the backing lists do not alter the emitted value.
     */
    protected fun updateVisibleComponents() {
        visibleComponents.value = if (isSubmittingFlow.value) {
            shakComponents.toList()
        } else {
            todayComponents.toList()
        }
    }

    /**
     * Sent as KIND in both the option modal event and the last-depth event; null unless a subclass
     * overrides it.
     */
    protected open fun getEventKind(): String? = null

    /**
     * extraParams is added after the base map, so a key present in both takes the value from
     * extraParams.
     */
    fun trackOptionModal(extraParams: Map<String, Any?> = emptyMap()) {
        screenContext.tracker.logEvent(
            AnalyticsEvent.VIEW_GOODS_OPTION_MODAL,
            47,
            mapOf(
                AnalyticsParam.GOODS_SNO.toPair(goodsSno.toString()),
                AnalyticsParam.FROM_BUTTON.toPair(fromButton),
                AnalyticsParam.KIND.toPair(getEventKind())
            ) + extraParams
        )
    }
}
