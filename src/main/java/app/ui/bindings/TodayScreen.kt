/*
 * Builds three composables directly against the Composer API. screenContent places a titled screen
 * whose body is a ScreenContent-backed lambda, screenHeader emits a header row holding the
 * formatted total and an optional second row, and emptyTodayContent emits a padded LazyColumn
 * built around onAction. Each function opens a restart group and folds per-parameter change flags
 * into a dirty bitmask. It skips its body only when every slot reads unchanged and the composer
 * allows skipping. Finally it hands the restart scope a binder holding its original arguments, so
 * the runtime can re-run that function alone. screenHeader also creates or reuses layout nodes
 * itself, setting measure policy, locals, key hash and modifier in that order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.bindings

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import com.garlatec.android.R
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui.bindings.ScreenComposables
import app.main.RelatedGoodsViewModel
import io.sentry.compose.SentryModifier
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Emits a LazyColumn whose content comes from a remembered LazyListContentBuilder wrapping
 * onAction, with skipping and restart handled by its own restart group.
 */
fun emptyTodayContent(changed: Int, modifier: Modifier, onAction: () -> Unit, composer: Composer) {
    val realComposer = composer.startRestartGroup(1522461027)
    // onAction's slot reads 4 when the composer reports a new instance and 2 otherwise, and is
    // OR-ed over whatever the caller passed in changed.
    val dirty = (if (realComposer.changedInstance(onAction)) 4 else 2) or changed
    // 19 is 0b10011 and 18 is 0b10010. The body is skipped only when bits 1 and 4 are set, bit 0
    // is clear and realComposer.skipping is true; any other pattern redraws.
    if ((dirty and 19) != 18 || !realComposer.skipping) {
        val padding = 16f
        // The padding is 16 at the start, 8 at the top, 16 at the end and 16 at the bottom.
        val contentPadding = PaddingValues(padding, 8f, padding, padding)
        val taggedModifier = io.sentry.compose.SentryModifier.b("EmptyTodayContent", modifier, realComposer, 5004770)
        // This is true only when the onAction slot reads 4. So the list builder is recreated just
        // for that case or while the stored value still equals Composer.Empty.
        val invalid = (dirty and 14) == 4
        var remembered = realComposer.rememberedValue()

        if (invalid || remembered == Composer.Empty) {
            remembered = LazyListContentBuilder(onAction)
            realComposer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val content = remembered as Function1<Any?, Unit>
        realComposer.endReplaceGroup()

        // The remembered builder becomes the list content, so list items are rebuilt only when the
        // builder instance is replaced.
        androidx.compose.foundation.lazy.LazyColumn(taggedModifier, null, contentPadding, null, null, null, false, null, content, realComposer, 6, 506)
    } else {
        realComposer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing read in this group can trigger a restart, and then
    // no binder is registered.
    val scope = realComposer.endRestartGroup()
    if (scope != null) {
        // The runtime calls this ActionContentBinder, built from the original changed, modifier
        // and onAction, when it recomposes this scope on its own.
        scope.updateScope(ActionContentBinder(changed, modifier, onAction))
    }
}

/**
 * Places ScreenComposables.titledScreen with title and fixed leading and trailing content. The
 * other arguments are captured by a ScreenContent instance that serves as the screen body.
 */
fun screenContent(title: String, totalCount: Int, showTodayToggle: Boolean, todayChecked: Boolean, onAction: () -> Unit, relatedGoodsViewModel: RelatedGoodsViewModel, onTodayCheckedChange: (Boolean) -> Unit, onLoadMore: () -> Unit, modifier: Modifier, onRefresh: () -> Unit, composer: Composer, changed: Int) {
    var dirty: Int
    val realComposer = composer.startRestartGroup(1550447746)
    // Each parameter owns a slot of bits. The composer is asked about a parameter only when the
    // caller left its slot at zero; otherwise the caller's bits are kept. For title, 4 means
    // changed and 2 means unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (realComposer.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Slots step by three bits: totalCount uses 16 or 32, showTodayToggle 128 or 256, todayChecked
    // 1024 or 2048, and so on upward.
    if ((changed and 48) == 0) {
        dirty = dirty or (if (realComposer.changed(totalCount)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (realComposer.changed(showTodayToggle)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (realComposer.changed(todayChecked)) 2048 else 1024)
    }
    if ((24576 and changed) == 0) {
        dirty = dirty or (if (realComposer.changedInstance(onAction)) 16384 else 8192)
    }
    if ((196608 and changed) == 0) {
        dirty = dirty or (if (realComposer.changedInstance(relatedGoodsViewModel)) 131072 else 65536)
    }
    if ((1572864 and changed) == 0) {
        dirty = dirty or (if (realComposer.changedInstance(onTodayCheckedChange)) 1048576 else 524288)
    }
    // The modifier slot is always flagged as defaulted.
    var dirty2 = (if ((12582912 and changed) == 0) dirty or (if (realComposer.changedInstance(onLoadMore)) 8388608 else 4194304) else dirty) or 0x6000000
    // onRefresh sits in the highest slot, bits 28 to 30, so dirty2 carries all ten parameter
    // slots.
    if ((805306368 and changed) == 0) {
        dirty2 = dirty2 or (if (realComposer.changedInstance(onRefresh)) 536870912 else 268435456)
    }

    val appliedModifier: Modifier
    // 306783378 is 0x12492492, the value 2 in every three-bit slot with bit 0 clear. Any other
    // pattern, or a false realComposer.skipping, takes the full branch.
    if ((dirty2 and 306783379) != 306783378 || !realComposer.skipping) {
        val sentryModifier = Modifier.sentryTag("ScreenContent")
        appliedModifier = Modifier
        // (dirty2 shl 15) and 458752 moves title's slot from bits 1 to 3 into bits 16 to 18. For
        // example, an unchanged 2 becomes 65536. (dirty2 shr 24) and 14 brings the modifier slot
        // down to bits 1 to 3.
        ScreenComposables.titledScreen(sentryModifier.then(appliedModifier), null, null, 0.0f, false, title, TodayScreenSingletons.titleLeadingContent, TodayScreenSingletons.titleTrailingContent, androidx.compose.runtime.internal.rememberComposableLambda(1764020189, ScreenContent(totalCount, showTodayToggle, todayChecked, onTodayCheckedChange, relatedGoodsViewModel, onAction, onRefresh, onLoadMore), realComposer), realComposer, ((dirty2 shl 15) and 458752) or (((dirty2 shr 24) and 14) or 0x36000000), 222)
    } else {
        realComposer.skipToGroupEnd()
        // When the body is skipped, the caller's modifier is carried into the restart binder
        // unchanged.
        appliedModifier = modifier
    }

    val scope = realComposer.endRestartGroup()
    if (scope == null) return
    // The LabeledContentBinder keeps every argument plus the original changed, so a standalone
    // recomposition replays this call exactly.
    scope.updateScope(LabeledContentBinder(title, totalCount, showTodayToggle, todayChecked, onAction, relatedGoodsViewModel, onTodayCheckedChange, onLoadMore, appliedModifier, onRefresh, changed))
}

/**
 * Emits a full-width row holding a weighted box with the formatted total. When showTodayToggle is
 * true, it also emits a second row built from todayChecked and onTodayCheckedChange.
 */
fun screenHeader(totalCount: Int, showTodayToggle: Boolean, todayChecked: Boolean, modifier: Modifier, onTodayCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val realComposer = composer.startRestartGroup(1303259825)

    // Unlike screenContent, every parameter is queried whatever the caller passed, and the results
    // are OR-ed into changed.
    val dirty = changed or (if (realComposer.changed(totalCount)) 4 else 2) or (if (realComposer.changed(showTodayToggle)) 32 else 16) or (if (realComposer.changed(todayChecked)) 256 else 128) or (if (realComposer.changed(modifier)) 2048 else 1024) or (if (realComposer.changedInstance(onTodayCheckedChange)) 16384 else 8192)

    // 9363 keeps bit 0 plus the low bit of each of the five slots. The body is skipped only when
    // all five read unchanged (2+16+128+1024+8192 = 9362), bit 0 is clear and the composer is
    // skipping.
    if ((dirty and 9363) != 9362 || !realComposer.skipping) {
        // Header row: total count label and the optional today-departure toggle
        val sizedModifier = modifier.fillMaxWidth(1.0f).height(Dp(38f))
        val rowModifier = Modifier.sentryTag("ScreenHeader").then(sizedModifier)
        val horizontalArrangement = Arrangement.Start
        val verticalAlignment = Alignment.CenterVertically
        // Start arrangement with vertical centring is reused later for the second row, so both
        // rows align their children the same way.
        val rowMeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, realComposer, 48)
        val rowHash = realComposer.compoundKeyHash
        val rowLocals = realComposer.currentCompositionLocalMap
        val rowMaterialized = realComposer.materialize(rowModifier)
        val layoutNode = ComposeUiNode.Constructor

        // The row, the weighted box and the toggle row all repeat this sequence and reuse
        // layoutNode and the setters taken here. The hash setter runs only when realComposer.inserting is
        // set or the stored value differs.
        realComposer.startReusableNode()
        // On first composition a node is created from ComposeUiNode.Constructor. On later passes
        // the node already at this position is reused, and only changed properties are reapplied.
        if (realComposer.inserting) {
            realComposer.createNode(layoutNode)
        } else {
            realComposer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(realComposer).set(rowMeasurePolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(realComposer).set(rowLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (realComposer.inserting || realComposer.rememberedValue() != rowHash) {
            realComposer.updateRememberedValue(rowHash); realComposer.apply(rowHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(realComposer).set(rowMaterialized, setModifier)

        val weightTag = Modifier.sentryTag("ScreenHeader")
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // A weight of 1 with fill set means the row measures this box after its unweighted
        // children and gives it the space they leave.
        val weightedModifier = weightTag.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
        // The box aligns content at TopStart and does not pass minimum constraints on to its
        // content.
        val boxMeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash = realComposer.compoundKeyHash
        val boxLocals = realComposer.currentCompositionLocalMap
        val boxMaterialized = realComposer.materialize(weightedModifier)

        realComposer.startReusableNode()
        if (realComposer.inserting) {
            realComposer.createNode(layoutNode)
        } else {
            realComposer.useNode()
        }
        Updater<ComposeUiNode>(realComposer).set(boxMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(realComposer).set(boxLocals, setLocals)
        if (realComposer.inserting || realComposer.rememberedValue() != boxHash) {
            realComposer.updateRememberedValue(boxHash); realComposer.apply(boxHash, setHash)
        }
        Updater<ComposeUiNode>(realComposer).set(boxMaterialized, setModifier)

        // %,d adds the default locale's grouping separators, so 12345 becomes 12,345 where commas
        // group digits.
        val countText = String.format("전체 %,d개", *arrayOf<Any?>(totalCount))
        val textStyle = AppTheme.typography.headerTextStyle
        val textColor = AppTheme.colors.headerTextColor
        androidx.compose.material3.Text(countText, Modifier.sentryTag("ScreenHeader"), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, textStyle, realComposer, 0, 0, 65530)
        // Closes the weighted box. The outer row stays open, so the optional row below becomes its
        // second child.
        realComposer.endNode()
        // The replace group keeps slot positions stable whether or not the second row is emitted,
        // so toggling showTodayToggle replaces only this group's contents.
        realComposer.startReplaceGroup(26305321)
        if (showTodayToggle) {
            val companion = Modifier
            val toggleModifier = androidx.compose.foundation.selection.ToggleableKt.b(companion.fillMaxSize(1.0f), todayChecked, false, null, onTodayCheckedChange, 6)
            val toggleRowModifier = Modifier.sentryTag("ScreenHeader").then(toggleModifier)
            val toggleMeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, realComposer, 48)
            val toggleHash = realComposer.compoundKeyHash
            val toggleLocals = realComposer.currentCompositionLocalMap
            val toggleMaterialized = realComposer.materialize(toggleRowModifier)
            realComposer.startReusableNode()
            if (realComposer.inserting) {
                realComposer.createNode(layoutNode)
            } else {
                realComposer.useNode()
            }
            Updater<ComposeUiNode>(realComposer).set(toggleMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(realComposer).set(toggleLocals, setLocals)
            if (realComposer.inserting || realComposer.rememberedValue() != toggleHash) {
                realComposer.updateRememberedValue(toggleHash); realComposer.apply(toggleHash, setHash)
            }
            Updater<ComposeUiNode>(realComposer).set(toggleMaterialized, setModifier)
            // (dirty shr 6) and 14 moves todayChecked's slot from bits 7 to 9 down to bits 1 to 3
            // for that call's first argument. For example, 256 becomes 4.
            CheckboxKt.a(todayChecked, null, Modifier.sentryTag("ScreenHeader"), false, CheckboxDefaults.colors(checkedColor = AppColors.checkboxCheckedColor), realComposer, ((dirty shr 6) and 14) or 48)
            val iconModifier = Modifier.sentryTag("ScreenHeader").then(companion.width(Dp(50f)).height(Dp(20f)))
            val painter = androidx.compose.ui.res.painterResource(R.drawable.icon_today_text, 0, realComposer)
            val contentDescription = "오늘출발"
            ImageKt.a(painter, contentDescription, iconModifier, null, null, 0.0f, null, realComposer, 432, 120)
            // Closes the second row's node while still inside the replace group.
            realComposer.endNode()
        }
        realComposer.endReplaceGroup()
        // Closes the outer header row that was opened at the top of the body.
        realComposer.endNode()
    } else {
        realComposer.skipToGroupEnd()
    }

    val scope = realComposer.endRestartGroup()
    if (scope == null) return
    // CountedContentBinder keeps all five arguments and the original changed, so the runtime can
    // replay this header alone.
    scope.updateScope(CountedContentBinder(totalCount, showTodayToggle, todayChecked, modifier, onTodayCheckedChange, changed))
}
