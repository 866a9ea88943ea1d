/*
 * Loads the categories a coupon applies to and keeps the selected category chip for a coupon goods
 * list. At construction it reads coupon_sno from the saved state and fetches the categories in a
 * coroutine. It prepends the all-category item from CategoryFilterState, stores the list and
 * reports its size through CategoriesLoaded, or shows an error dialog if loading fails.
 * onCategorySelected ignores re-selection of the current chip. Otherwise it updates the state,
 * logs an analytics event and sends CategorySelected.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.filter.coupon

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.EffectDisplayOption
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchSafe
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.repository.CategoryRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.filter.common.CategoryFilterState
import com.meltatec.feature.ably.viewmodel.viewmodel.util.toAnalyticsNumber
import com.meltatec.feature.ably.viewmodel.viewmodel.util.toAnalyticsText
import com.meltatec.feature.filter.CategoryFilterCallback
import kotlinx.coroutines.flow.m0

class CouponGoodsListFilterViewModel(
    stateHandle: SavedStateHandle,
    categoryRepository: CategoryRepository,
    screenContext: ScreenContext
) :
    BaseViewModel(screenContext), CategoryFilterCallback<CategoryFilterItem> {

    /**
     * A missing coupon_sno falls back to 0L, which is still passed to the repository.
     */
    private val couponSno = stateHandle.get<Long>("coupon_sno") ?: 0L
    private val categoryFilterState = CategoryFilterState(CategoryFilterItem.default())

    /**
     * The fields above are declared before this block, so couponSno and categoryFilterState are
     * already set when the coroutine reads them.
     */
    init {
        // The reported size counts the prepended item, so three fetched categories give
        // CategoriesLoaded(4).
        screenContext.launchSafe(
            block = {
                val categoryItems = categoryRepository.getCouponApplicableGoodsCategories(couponSno)

                val combinedList = categoryItems.toMutableList()
                    .also { it.add(0, getAllCategoryItem()) }

                setCategoryItems(combinedList)
                sendAction(CouponGoodsListFilterAction.CategoriesLoaded(combinedList.size))
            },
            onError = {
                sendAction(
                    ViewEffectWrapper(
                        GlobalEffect2.ErrorDialogEffect(it, MessageIds.defaultError),
                        EffectDisplayOption.Default()
                    )
                )
            }
        )
    }

    override val categoryItemsFlow: m0<List<CategoryFilterItem>>
        get() = categoryFilterState.categoryItemsFlow

    override val selectedCategoryFlow: m0<CategoryFilterItem>
        get() = categoryFilterState.selectedCategoryFlow

    fun getAllCategoryItem() = categoryFilterState.getAllCategoryItem()

    override fun onCategorySelected(category: CategoryFilterItem) {
        // Equality is checked by sno only, so an item with the same sno but different other fields
        // counts as unchanged and is neither logged nor sent.
        with(selectedCategoryFlow.value.sno) {
            if (this == category.sno) return // Avoid processing if the category has not changed
        }

        selectCategory(category) // View

        // Logged after the state update and only for an actual change. The name and sno are
        // converted to analytics text and number values.
        analytics.logEvent(
            event = AnalyticsEvent.APPLY_CATEGORY_CHIP_FILTER,
            params = mapOf(
                AnalyticsParam.CATEGORY_NAME.toPair(category.name.toAnalyticsText()),
                AnalyticsParam.CATEGORY_SNO.toPair(category.sno.toAnalyticsNumber())
            )
        )

        sendAction(CouponGoodsListFilterAction.CategorySelected(category)) // VM
    }

    fun selectCategory(category: CategoryFilterItem) {
        categoryFilterState.selectCategory(category)
    }

    fun setCategoryItems(items: List<CategoryFilterItem>) {
        categoryFilterState.setCategoryItems(items)
    }
}
