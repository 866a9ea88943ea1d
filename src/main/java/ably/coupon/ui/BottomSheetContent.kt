/*
 * Draws the body of a bottom sheet as a column that fills the available height below a 16dp top
 * inset. The column holds a scrollable list that takes all leftover height, and below it a
 * full-width primary button. It is invoked as a content lambda with a ColumnScope, and it emits
 * the column node itself before placing the list and button inside it. The list content is built
 * from the sheet state and the two selection states, and it is kept in the composition until one
 * of them changes. The button's click is a reference to the sheet view model's onSubmit, which is
 * likewise kept until the view model instance changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ably.coupon.ui

import androidx.compose.foundation.layout.LayoutWeightElement

import io.sentry.compose.SentryModifier

import kotlin.reflect.KFunction

import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import androidx.compose.runtime.Updater
import androidx.compose.runtime.State
import app.ui.button.ButtonColor
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import io.sentry.compose.SentryModifier.sentryTag

public class BottomSheetContent(
  public val state: PreferenceSheet,
  selectedIds: androidx.compose.runtime.MutableState<List<Int>>,
  selectedIndex: androidx.compose.runtime.MutableState<Int>,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
  /**
   * The selection states arrive as MutableState but are exposed only as read-only State, and those
   * read-only references are what the list content receives.
   */
  public val selectedIds: State<List<Int>> = selectedIds
  public val selectedIndex: State<Int> = selectedIndex

  public override fun invoke(
    scope: androidx.compose.foundation.layout.ColumnScope,
    composer: Composer,
    changed: Int,
  ) {
    // The body is skipped only when changed masked with 0x11 equals 16 and composer.skipping holds.
    if ((changed and 0x11) == 16 && composer.skipping) {
      // When the inputs are unchanged, the previous output is kept, so neither the list nor the
      // button is emitted again.
      composer.skipToGroupEnd()
    } else {
      val label = Modifier.sentryTag("Content")
      val modifierCompanion = Modifier
      val fillHeight = modifierCompanion.fillMaxHeight(1.0f)
      val spacing = 16f
      val modifier = label.then(fillHeight.padding(top = Dp(spacing)))
      val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      val compositeKeyHash: Int = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materialized = composer.materialize(modifier)
      val constructor = ComposeUiNode.Constructor
      if (composer.applier == null) {
        androidx.compose.runtime.invalidApplier()
      }
      // On recomposition the existing layout node is reused, and a node is created only while the
      // composer is inserting new content. Every path through this branch must reach endNode at
      // the end.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is remembered, so SetCompositeKeyHash is applied only on first insertion or
      // when the hash differs from the stored one.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
      }
      Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
      if (!(1.0f > 0.0)) {
        throw IllegalArgumentException("invalid weight; must be greater than zero")
      }
      // Weight 1 with fill set to true lets the list take all height left after the button is
      // measured, which keeps the button at the bottom of the column.
      val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true).fillMaxWidth(1.0f)
      // The side padding matches the 16dp spacing, and the extra 24dp at the bottom sits inside
      // the scrollable area after the last item.
      val contentPadding = androidx.compose.foundation.layout.PaddingValues(start = Dp(spacing), end = Dp(spacing), bottom = Dp(24f))
      val listState = androidx.compose.foundation.lazy.rememberLazyListState(0, composer, 0, 3)
      val modifier2 = Modifier.sentryTag("Content").then(weightModifier)
      composer.startReplaceGroup(-1_746_271_574)
      // This uses or instead of ||, so each changed call runs and records its value on every pass
      // rather than stopping at the first true result.
      val listChanged = composer.changedInstance(state) or composer.changed(selectedIds) or composer.changed(selectedIndex)
      var listContent = composer.rememberedValue()
      val empty = Composer.Empty
      // Rebuild the list content only when its inputs changed
      if (listChanged || listContent === empty) {
        listContent = ImageModifiers(state, selectedIds, selectedIndex)
        composer.updateRememberedValue(listContent)
      }
      val composableLambda = listContent as Function1<*, *>
      composer.endReplaceGroup()
      androidx.compose.foundation.lazy.LazyColumn(modifier2, listState, contentPadding, null, null, null, false, null, composableLambda, composer, 384, 504)
      val viewModel = state.viewModel
      composer.startReplaceGroup(5_004_770)
      val viewModelChanged = composer.changedInstance(viewModel)
      var onSubmit = composer.rememberedValue()
      if (viewModelChanged || onSubmit === empty) {
        // Because the reference is remembered, the button gets the same callback across
        // recompositions for as long as the view model instance stays the same.
        onSubmit = viewModel::onSubmit
        composer.updateRememberedValue(onSubmit)
      }
      val submitFunction = onSubmit as KFunction<*>
      composer.endReplaceGroup()
      // The button spans the full width with 16dp padding on all sides, and it follows the
      // weighted list in the column.
      PrimaryButton("저장하기", PrimaryButtonStyle.Large, ButtonColor.GRAY, submitFunction as Function0<Unit>, Modifier.sentryTag("Content").then(modifierCompanion.fillMaxWidth(1.0f).padding(Dp(spacing))), false, false, null, null, composer, 24966, 992)
      composer.endNode()
    }
  }
}
