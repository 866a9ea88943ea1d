/*
 * Composes one category chip for a given item scope and index. It looks up categories[index],
 * treats the chip as selected when its sno equals that of the category returned by
 * selectedCategoryProvider, and emits a layout node with a Box measure policy holding the category
 * name as Text. Clicks go through clickableThrottle using a remembered CategoryClickAction that
 * carries onCategorySelected and this category. The provider is read during composition, so the
 * chip shows the selection that is current when this item composes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.cart.upsell

import androidx.compose.ui.Modifier
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters.Category
import app.ui2.AppTheme
import app.ui2.AppTypography
import io.sentry.compose.SentryModifier
import kotlin.jvm.internal.Lambda
import app.ui.clickableThrottle
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import io.sentry.compose.SentryModifier.sentryTag

// Lazy row item: a category chip styled by whether it is the currently selected category.
class CategoryChipContent(
    val modifier: Modifier,
    val categories: List<Category>,
    val selectedCategoryProvider: () -> Category?,
    val onCategorySelected: (Category) -> Unit
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped and are cast in a fixed order: item scope, index, composer, change
     * flags; a wrong type throws ClassCastException.
     */
    override fun invoke(itemScopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = itemScopeArg as androidx.compose.foundation.lazy.LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the caller gives no information on itemScope (bits 6 clear), 4 marks it as changed
        // and 2 as unchanged; index uses 32 and 16 in the next bits.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Worked example: unchanged scope (2), unchanged index (16) and the 0x80 bit from changed
        // add up to 146, so the first argument is false and the composer may skip this item.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // An index outside categories throws IndexOutOfBoundsException.
            val category = categories[index]
            composer.startReplaceGroup(1408666296)
            val selectedCategory = selectedCategoryProvider()
            // A null selection leaves every chip unselected, and matching is on sno rather than
            // identity, so two category objects with equal sno both count as selected.
            val isSelected = selectedCategory != null && category.sno == selectedCategory.sno
            val tagModifier = Modifier.sentryTag("<anonymous>")
            val widthModifier = androidx.compose.foundation.layout.IntrinsicKt.b(modifier)
            composer.startReplaceGroup(-1633490746)
            val onSelected = onCategorySelected
            // The click action is rebuilt only when the callback or this category instance
            // changes; otherwise the remembered one is reused across recompositions.
            val invalid = composer.changed(onSelected) or composer.changedInstance(category)
            var clickAction = composer.rememberedValue()
            if (invalid || clickAction == Composer.Empty) {
                clickAction = CategoryClickAction(onSelected, category, null)
                composer.updateRememberedValue(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickAction as suspend () -> Unit
            composer.endReplaceGroup()
            val chipModifier = tagModifier.then(
                clickableThrottle(widthModifier, true, onClick).padding(horizontal = Dp(10f))
            )
            // Box node for the chip: measure policy, composition locals and modifier are applied to it
            val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(chipModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Emitting a node needs an applier; without one, invalidApplier is called and a
            // NullPointerException is thrown.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new node is created; on recomposition the existing node is
            // reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // copy, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val textStyle = if (isSelected) AppTypography.emphasis else AppTypography.normal
            val textColor: Long
            // Each branch gets its own replace group because AppTheme.colors reads from the
            // composer, so slot positions stay consistent when the selection flips.
            if (isSelected) {
                composer.startReplaceGroup(980833513)
                textColor = AppTheme.colors(composer).textPrimary
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(980924839)
                textColor = AppTheme.colors(composer).textSecondary
                composer.endReplaceGroup()
            }
            val name = category.name
            // With the chip's 10 dp horizontal padding plus the 2 dp added here, the name sits 12
            // dp from each side edge and 13 dp from the top and bottom.
            val textPadding = Modifier.padding(horizontal = Dp(2f), vertical = Dp(13f))
            androidx.compose.material3.Text(name, Modifier.sentryTag("<anonymous>").then(textPadding), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0,
                    65528)
            // The node is closed before the outer replace group because ends must mirror the order
            // of their starts.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
