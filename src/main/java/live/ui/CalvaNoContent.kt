/*
 * Emits one full-height, centre-aligned box layout node and fills it, in order, with an optional
 * player view, a live status header, a control bar and, while the expanded state is true, an
 * overlay. Each header and overlay callback is cached in the composer's slot table and rebuilt
 * only when the inputs it is keyed on change. The expanded, playing and selected-item MutableState
 * holders are handed to those callbacks, so the callbacks can change state that this body reads on
 * a later recomposition. Every startReplaceGroup is matched by endReplaceGroup, and the node
 * opened before the children is closed by endNode after them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package live.ui

import app.common.ForwardingAction
import app.live.ui.ControlBarKt
import app.live.ui.LiveStatusKt
import app.live.ui.PlayerViewKt
import app.live.ui.StreamController
import app.livebroadcast.CalvaNoStatusKt
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import java.util.Date
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Composable body taking a Composer composer and a change mask. It stacks an optional player, the
 * status header, the control bar and, while expanded, the overlay inside one box.
 */
class CalvaNoContent(
    val isLive: Boolean,
    val player: StreamController,
    val campaign: CalvaNoCampaign,
    val forceVisible: Boolean,
    val expiresAt: Date?,
    val actions: CoroutineScope,
    val dataSource: SheetState,
    val onToggle: (Boolean) -> Unit,
    val isToggled: Boolean,
    val onRun: (() -> Unit) -> Unit,
    val isVisible: Boolean,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onTertiaryClick: () -> Unit,
    val onQuaternaryClick: () -> Unit,
    val onCouponRequest: (Boolean, () -> Unit) -> Unit,
    val isExpandedState: MutableState<Boolean>,
    val selectedItem: MutableState<ClickableComposer>,
    val isPlayingState: MutableState<Boolean>
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedMask: Any?): Any? {
        // The composer arrives untyped and is cast here, and the change mask is read as a Number,
        // so any other argument types fail with a cast exception.
        val currentComposer = composer as Composer
        // Nothing changed and the composer allows skipping
        if (((changedMask as Number).toInt() and 3) == 2 && currentComposer.skipping) {
            // Skips the whole node and its children when the low two mask bits equal 2 and the
            // composer allows skipping.
            currentComposer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val boxModifier = companion.fillMaxHeight(1.0f)
            // The box centres its children and, with false, does not pass its minimum constraints
            // on to them.
            val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val keyHash = currentComposer.compoundKeyHash
            val localMap = currentComposer.currentCompositionLocalMap
            val materializedModifier = currentComposer.materialize(boxModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Emit the layout node of the container box
            if (currentComposer.applier == null) {
                // With no applier, the node cannot be emitted, so the call fails before any node
                // work starts.
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            // Opens the node that endNode closes at the end, and every child below is emitted
            // inside it.
            currentComposer.startReusableNode()
            // On first insertion a fresh node comes from the constructor factory. On recomposition
            // the existing node is reused, and the setters below only update it.
            if (currentComposer.inserting) {
                currentComposer.createNode(nodeFactory)
            } else {
                currentComposer.useNode()
            }
            Updater<ComposeUiNode>(currentComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(currentComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node on insertion or when it differs from the
            // remembered one, so an unchanged hash costs no apply call.
            if (currentComposer.inserting || currentComposer.rememberedValue() != keyHash) {
                currentComposer.updateRememberedValue(keyHash); currentComposer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(currentComposer).set(materializedModifier, ComposeUiNode.SetModifier)

            // The group keeps the slot layout stable whether or not the player view is emitted on
            // this pass.
            currentComposer.startReplaceGroup(194270564)
            if (isLive) {
                PlayerViewKt.PlayerView(
                    player,
                    androidx.compose.foundation.layout.AspectRatioKt.a(companion, 0.5625f, false),
                    currentComposer,
                    48
                )
            }
            currentComposer.endReplaceGroup()

            val title = campaign.title
            val liveStatus: CalvaNoStatus = campaign.liveStatus
            val playerState = player.currentState()
            val isLiveNow = CalvaNoStatusKt.isLiveOrRehearsal(campaign.liveStatus)
            // The header shows as expanded if the state is true or forceVisible is set. For
            // example, a state of false with forceVisible true gives true.
            val expanded = isExpandedState.value || forceVisible
            val headerBaseModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.b(companion.fillMaxWidth(1.0f))
            val headerAlignment = Alignment.TopCenter
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            val headerModifier = boxScope.b(headerBaseModifier, headerAlignment)

            currentComposer.startReplaceGroup(-1224400529)
            // Non-short-circuit or makes all three change checks run every time, so each
            // recomposition consumes the same slots. The callback is rebuilt when any key differs
            // or when the slot still holds Composer.Empty on first composition.
            val closeChanged = currentComposer.changed(player) or currentComposer.changedInstance(actions) or currentComposer.changedInstance(dataSource)
            var closeAction = currentComposer.rememberedValue()
            val emptySlot = Composer.Empty
            if (closeChanged || closeAction === emptySlot) {
                closeAction = HeaderCloseAction(player, actions, selectedItem, dataSource)
                currentComposer.updateRememberedValue(closeAction)
            }
            val closeCallback = closeAction as () -> Unit
            currentComposer.endReplaceGroup()

            currentComposer.startReplaceGroup(-1224400529)
            // The toggle is keyed on player, onToggle and isToggled. The two MutableState holders
            // are passed in but are not keys.
            val toggleChanged = currentComposer.changed(player) or currentComposer.changed(onToggle) or currentComposer.changed(isToggled)
            var toggleAction = currentComposer.rememberedValue()
            if (toggleChanged || toggleAction === emptySlot) {
                toggleAction = HeaderToggleAction(player, isToggled, onToggle, isPlayingState, isExpandedState)
                currentComposer.updateRememberedValue(toggleAction)
            }
            val toggleCallback = toggleAction as () -> Unit
            currentComposer.endReplaceGroup()

            currentComposer.startReplaceGroup(-1633490746)
            // The forwarding callback is recreated only when onRun or player changes.
            val runChanged = currentComposer.changed(onRun) or currentComposer.changed(player)
            var runAction = currentComposer.rememberedValue()
            if (runChanged || runAction === emptySlot) {
                runAction = ForwardingAction(1, onRun, player)
                currentComposer.updateRememberedValue(runAction)
            }
            val runCallback = runAction as () -> Unit
            currentComposer.endReplaceGroup()

            LiveStatusKt.LiveStatusBar(
                title,
                liveStatus,
                playerState,
                isLiveNow,
                expiresAt,
                expanded,
                closeCallback,
                toggleCallback,
                runCallback,
                headerModifier,
                currentComposer,
                0,
                0
            )

            val registeredGoodsCount = campaign.registeredGoodsCount
            val registeredCouponCount = campaign.registeredCouponCount
            // The control bar sits at the box's bottom-end corner, inset 16 dp from the end and 80
            // dp from the bottom.
            val controlModifier = boxScope.b(companion, Alignment.BottomEnd).padding(end = Dp(16f), bottom = Dp(80f))
            ControlBarKt.ControlBar(
                isVisible,
                registeredGoodsCount,
                registeredCouponCount,
                onPrimaryClick,
                onSecondaryClick,
                onTertiaryClick,
                onQuaternaryClick,
                controlModifier,
                currentComposer,
                0
            )

            currentComposer.startReplaceGroup(194331362)
            // This reads the state directly rather than the expanded value, so forceVisible alone
            // shows the header as expanded but does not show the overlay.
            if (isExpandedState.value) {
                currentComposer.startReplaceGroup(-1224400529)
                // The overlay callback is keyed on onCouponRequest, player and campaign, and it
                // captures both state holders so it can change them when invoked.
                val overlayChanged = currentComposer.changed(onCouponRequest) or currentComposer.changed(player) or currentComposer.changedInstance(campaign)
                var overlayAction = currentComposer.rememberedValue()
                if (overlayChanged || overlayAction === emptySlot) {
                    overlayAction = OverlayDismissAction(onCouponRequest, isExpandedState, isPlayingState, player, campaign)
                    currentComposer.updateRememberedValue(overlayAction)
                }
                val overlayCallback = overlayAction as () -> Unit
                currentComposer.endReplaceGroup()
                LiveOverlayKt.LiveOverlay(0, null, overlayCallback, currentComposer)
            }
            currentComposer.endReplaceGroup()
            // Closes the box node only after all children are emitted, because closing it earlier
            // would attach later children to the parent instead.
            currentComposer.endNode()
        }
        // Both the skip path and the full path return Unit.
        return Unit
    }
}
