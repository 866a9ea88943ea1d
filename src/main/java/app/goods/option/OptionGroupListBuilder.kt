/*
 * Builds the contents of a lazy option list from state and callbacks captured in the constructor.
 * When invoke runs with the list scope, it may first emit a header, then walk every option group
 * in order. For each group it emits a group header, then the options if that group is at the
 * parent group's depth, plus an empty-state entry if there are no options, and finally a trailing
 * entry. Each piece is handed to the scope as a composable lambda that wraps a helper content
 * class.
 */
package app.goods.option

import app.fastdelivery.FastDeliveryActions
import app.offer.tracking.OptionItem
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionGroup
import syrolix.SyroLixViewModel
import pelnevio.SyroLixActions

class OptionGroupListBuilder(
    @JvmField val headerState: OptionItem?,
    @JvmField val showHeader: Boolean,
    @JvmField val optionGroups: List<*>,
    @JvmField val parentGroup: OptionGroup?,
    @JvmField val expanded: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val options: List<*>,
    @JvmField val selectedOption: Option?,
    @JvmField val onOptionClick: Function1<*, *>,
    @JvmField val selectedOptions: Set<*>,
    @JvmField val itemState: FastDeliveryActions,
    @JvmField val groupState: SyroLixViewModel,
    @JvmField val multiSelect: Boolean,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val onGroupClick: Function1<*, *>,
    @JvmField val scrollState: SyroLixActions,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val onSearch: Function1<*, *>,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // Copied to a local so the null check smart-casts it for the header content.
        val header = headerState
        // The header appears only when a header state exists and showHeader is true.
        if (header != null && showHeader) {
            val headerContent = ItemContentLambda(header)
            androidx.compose.foundation.lazy.LazyListScope.f(scope, null, null, androidx.compose.runtime.internal.ComposableLambdaImpl(-1437438159, true, headerContent), 3)
        }
        // Each element is cast to OptionGroup, so any other element type throws ClassCastException
        // here.
        optionGroups.forEachIndexed { index, element ->
            val group = element as OptionGroup
            // The header receives the group's position in the list along with the selection state,
            // the parent group and the expansion flag.
            val groupHeader = BottomSheetShowListener(group, selectedOption, parentGroup, onOptionClick, expanded, index)
            androidx.compose.foundation.lazy.LazyListScope.f(scope, null, null, androidx.compose.runtime.internal.ComposableLambdaImpl(615681329, true, groupHeader), 3)
            // Options are listed only under the group at the parent's depth
            if (parentGroup != null && parentGroup.depth == group.depth) {
                // Options are enabled only when the list is neither expanded nor read-only; for
                // example, expanded = false and readOnly = true gives false.
                val optionEnable = !expanded && !readOnly
                val size = options.size
                val accessor = ListItemAccessor(options)
                val itemsContent = OptionItemsContent(
                    options, selectedOptions, index, optionEnable, itemState, options, groupState,
                    multiSelect, onItemClick, onGroupClick, scrollState, expanded,
                )
                scope.h(size, null, accessor, androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, itemsContent))
                // With an empty options list, an extra entry bound to this group and onOptionClick
                // follows the zero-size items call.
                if (options.isEmpty()) {
                    // The cast is unchecked, so a callback expecting a different parameter type
                    // fails only when it is invoked.
                    @Suppress("UNCHECKED_CAST")
                    val emptyContent = OptionGroupItem(onOptionClick as (OptionGroup) -> Unit, group)
                    androidx.compose.foundation.lazy.LazyListScope.f(scope, null, null, androidx.compose.runtime.internal.ComposableLambdaImpl(-1487908101, true, emptyContent), 3)
                }
            }
            // Runs for every group, whether or not its options were listed, using the shared
            // optionItemContent lambda.
            androidx.compose.foundation.lazy.LazyListScope.f(scope, null, null, OptionListKt.optionItemContent, 3)
        }
    }
}
