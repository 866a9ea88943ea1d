/*
 * Holds the category and sort filter state and pushes each change out. loadCategories fetches
 * options inside screenContext, rebuilds the category list with the default item first, and
 * reconciles the current selections against it. selectCategory and selectSort each change one
 * selection, log an analytics event, signal a side effect and dispatch the combined selection
 * through publishSelection. Sort choices come only from sortOptions, so selectSort has an empty
 * option list until a load has finished.
 */
package app.activityresult2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.goods.market.CategorySortSelection
import app.repository.EventRepository
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleItem
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.viewmodel.usecase.SearchViewModel as SortUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import screen.ScreenContext

public class CategoryFilterViewModelImpl(
   filterRepository: EventRepository,
   sortUseCase: SortUseCase,
   screenContext: ScreenContext
) : CategoryFilterViewModel {
   private val filterRepository: EventRepository

   private val sortUseCase: SortUseCase

   private val screenContext: ScreenContext

   private val defaultCategory: CategoryFilterItem

   private val categoriesState: MutableStateFlow<List<CategoryFilterItem>>

   public override val categories: StateFlow<List<CategoryFilterItem>>

   private var sortOptions: List<Sort>

   private val selectedCategoryState: MutableStateFlow<CategoryFilterItem>

   public override val selectedCategory: StateFlow<CategoryFilterItem>

   private val selectedSortState: MutableStateFlow<Sort?>

   public override val selectedSort: StateFlow<Sort?>

   internal val sideEffectChannel: Channel<Unit>

   public override val sideEffects: Flow<Unit>

   init {
      this.filterRepository = filterRepository
      this.sortUseCase = sortUseCase
      this.screenContext = screenContext
      // Default entry with sno -1; every load puts it first in the list, and it becomes the
      // selection whenever the current sno is not among the loaded categories.
      this.defaultCategory = CategoryFilterItem("전체", -1L)
      this.categoriesState = MutableStateFlow(emptyList())
      this.categories = this.categoriesState.asStateFlow()
      this.sortOptions = emptyList()
      this.selectedCategoryState = MutableStateFlow(this.defaultCategory)
      this.selectedCategory = this.selectedCategoryState.asStateFlow()
      this.selectedSortState = MutableStateFlow(null)
      this.selectedSort = this.selectedSortState.asStateFlow()
      // A Channel() with no capacity is a rendezvous channel, so each send suspends until a
      // collector takes the value; consumeAsFlow allows sideEffects to be collected only once.
      this.sideEffectChannel = Channel()
      this.sideEffects = this.sideEffectChannel.consumeAsFlow()
   }

   public override fun loadCategories(refresh: Boolean) {
      screenContext.launch {
         val option = filterRepository.recordEvent()
         categoriesState.value = buildList {
            add(defaultCategory)
            addAll(option.category)
         }
         // Keep the current category if it is still offered, otherwise fall back to the default one.
         val item = option.category.firstOrNull { it.sno == selectedCategoryState.value.sno }
         selectedCategoryState.value = item ?: defaultCategory
         sortOptions = option.order
         // A sort chosen earlier survives reloads even if the new order list lacks it; only a null
         // sort takes the first option, and it stays null when the list is empty.
         if (selectedSortState.value == null) {
            selectedSortState.value = option.order.firstOrNull()
         }

         // With refresh false, the reconciled state is exposed only through the flows and no
         // selection is dispatched.
         if (refresh) {
            publishSelection()
         }
      }
   }

   public override fun selectCategory(selectedCategory: CategoryFilterItem) {
      // Comparison is by sno alone: with current sno 5, choosing another item with sno 5 but a
      // different name changes nothing and logs nothing.
      if (this.selectedCategoryState.value.sno != selectedCategory.sno) {
         // Logs the chosen sno and its name, using the default label when the name is null.
         this.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.APPLY_CATEGORY_CHIP_FILTER,
            params = mapOf(
               AnalyticsParam.CATEGORY_SNO.toPair(selectedCategory.sno.toString()),
               AnalyticsParam.CATEGORY_NAME.toPair(selectedCategory.name ?: "전체")
            )
         )
         this.selectedCategoryState.value = selectedCategory
         // The send runs in its own coroutine because the rendezvous channel suspends until
         // collected and this method does not suspend, so publishSelection is not held up waiting
         // for a collector.
         this.screenContext.launch {
            sideEffectChannel.send(Unit)
         }
         this.publishSelection()
      }
   }

   public override fun selectSort(sort: Sort) {
      // Each picker item carries its sort's key as queryValue, and the key handed to the callback
      // is matched against those same keys.
      val items = this.sortOptions.map { FilterSingleItem(it.name, queryValue = it.key) }
      this.sortUseCase.openSortFilter(sort, items) { key ->
         // As with a category, re-selecting the current sort does nothing.
         val selected = this.sortOptions.firstOrNull { it.key == key }
         // A key missing from sortOptions gives null and is ignored; the comparison with the
         // current sort uses Sort's equals.
         if (selected != null && selected != this.selectedSortState.value) {
            this.screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.APPLY_SORT, params = mapOf(AnalyticsParam.SORT_TYPE.toPair(key)))
            this.selectedSortState.value = selected
            this.screenContext.launch { sideEffectChannel.send(Unit) }
            this.publishSelection()
         }
      }
   }

   /**
    * Sends the current category and the possibly null sort together as one CategorySortSelection.
    */
   private fun publishSelection() {
      this.screenContext.dispatchAim(CategorySortSelection(this.selectedCategoryState.value, this.selectedSortState.value))
   }
}
