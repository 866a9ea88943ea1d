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
import l2.k4_2
import o2.b4_2
import o2.j_2
import o2.n1_2
import app.coroutines.context.m0_2

/**
 * Composable body taking a j_2 composer and a change mask. It stacks an optional player, the
 * status header, the control bar and, while expanded, the overlay inside one box.
 */
class CalvaNoContent(
    val isLive: Boolean,
    val player: StreamController,
    val campaign: CalvaNoCampaign,
    val forceVisible: Boolean,
    val expiresAt: Date?,
    val actions: m0_2,
    val dataSource: k4_2,
    val onToggle: (Boolean) -> Unit,
    val isToggled: Boolean,
    val onRun: (() -> Unit) -> Unit,
    val isVisible: Boolean,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onTertiaryClick: () -> Unit,
    val onQuaternaryClick: () -> Unit,
    val onCouponRequest: (Boolean, () -> Unit) -> Unit,
    val isExpandedState: n1_2<Boolean>,
    val selectedItem: n1_2<ClickableComposer>,
    val isPlayingState: n1_2<Boolean>
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedMask: Any?): Any? {
        // Both arguments are cast without checks; any other argument type throws
        // ClassCastException.
        val currentComposer = composer as j_2
        // Nothing changed and the composer allows skipping
        if (((changedMask as Number).toInt() and 3) == 2 && currentComposer.b()) {
            currentComposer.k()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.b
            val boxModifier = androidx.compose.foundation.layout.g_2.d(companion, 1.0f)
            val measurePolicy = w1.h_2.d(a3.d_2.a_2.e, false)
            val keyHash = currentComposer.K()
            val localMap = currentComposer.d()
            val materializedModifier = androidx.compose.ui.c_2.c(boxModifier, currentComposer)
            val nodeFactory = z3.e_2.a_2.b_4
            // Emit the layout node of the container box
            if (currentComposer.v() == null) {
                // Whenever v() returns null, the method throws NullPointerException before any
                // node is emitted.
                o2.h_2.b()
                throw NullPointerException()
            }
            currentComposer.i()
            if (currentComposer.t()) {
                currentComposer.J(nodeFactory)
            } else {
                currentComposer.e()
            }
            b4_2.a(measurePolicy, z3.e_2.a_2.f, currentComposer)
            b4_2.a(localMap, z3.e_2.a_2.e_4, currentComposer)
            val setKeyHash = z3.e_2.a_2.g
            // keyHash is written again only when t() is true or the stored value differs from it.
            if (currentComposer.t() || currentComposer.F() != keyHash) {
                com.facebook.appevents.r_2.a(keyHash, currentComposer, keyHash, setKeyHash)
            }
            b4_2.a(materializedModifier, z3.e_2.a_2.d_4, currentComposer)

            // Each o(...) is paired with an l() around its block, and the pair runs even when the
            // body is skipped.
            currentComposer.o(194270564)
            // When not live, no player node is emitted at all.
            if (isLive) {
                PlayerViewKt.PlayerView(
                    player,
                    androidx.compose.foundation.layout.a_2.a(companion, 0.5625f, false),
                    currentComposer,
                    48
                )
            }
            currentComposer.l()

            val title = campaign.title
            val liveStatus: CalvaNoStatus = campaign.liveStatus
            val playerState = player.currentState()
            // This comes from the campaign status, not the isLive parameter, so the header and the
            // player area can disagree.
            val isLiveNow = CalvaNoStatusKt.isLiveOrRehearsal(campaign.liveStatus)
            // forceVisible shows the header as expanded even while isExpandedState is false.
            val expanded = isExpandedState.value || forceVisible
            val headerBaseModifier = w1.l2_2.b(androidx.compose.foundation.layout.g_2.f(companion, 1.0f))
            val headerAlignment = a3.d_2.a_2.b
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val headerModifier = boxScope.b(headerBaseModifier, headerAlignment)

            currentComposer.o(-1224400529)
            val closeChanged = currentComposer.n(player) or currentComposer.H(actions) or currentComposer.H(dataSource)
            var closeAction = currentComposer.F()
            val emptySlot = o2.j_2.a_2.a
            // The stored action is rebuilt when a listed input changed or the slot still holds the
            // empty marker. Otherwise the earlier instance is reused.
            if (closeChanged || closeAction === emptySlot) {
                closeAction = HeaderCloseAction(player, actions, selectedItem, dataSource)
                currentComposer.A(closeAction)
            }
            val closeCallback = closeAction as () -> Unit
            currentComposer.l()

            currentComposer.o(-1224400529)
            // The toggle action captures isToggled by value, so a change to it must rebuild the
            // action to keep the callback current.
            val toggleChanged = currentComposer.n(player) or currentComposer.n(onToggle) or currentComposer.p(isToggled)
            var toggleAction = currentComposer.F()
            if (toggleChanged || toggleAction === emptySlot) {
                toggleAction = HeaderToggleAction(player, isToggled, onToggle, isPlayingState, isExpandedState)
                currentComposer.A(toggleAction)
            }
            val toggleCallback = toggleAction as () -> Unit
            currentComposer.l()

            currentComposer.o(-1633490746)
            val runChanged = currentComposer.n(onRun) or currentComposer.n(player)
            var runAction = currentComposer.F()
            if (runChanged || runAction === emptySlot) {
                runAction = ForwardingAction(1, onRun, player)
                currentComposer.A(runAction)
            }
            val runCallback = runAction as () -> Unit
            currentComposer.l()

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
            val controlModifier = androidx.compose.foundation.layout.f_2.j(
                boxScope.b(companion, a3.d_2.a_2.i),
                0.0f,
                0.0f,
                16f,
                80f,
                3
            )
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

            currentComposer.o(194331362)
            // Only isExpandedState counts here; forceVisible alone never opens the overlay.
            if (isExpandedState.value) {
                currentComposer.o(-1224400529)
                // The campaign is an input here, so a new campaign rebuilds the dismiss action.
                val overlayChanged = currentComposer.n(onCouponRequest) or currentComposer.n(player) or currentComposer.H(campaign)
                var overlayAction = currentComposer.F()
                if (overlayChanged || overlayAction === emptySlot) {
                    overlayAction = OverlayDismissAction(onCouponRequest, isExpandedState, isPlayingState, player, campaign)
                    currentComposer.A(overlayAction)
                }
                val overlayCallback = overlayAction as () -> Unit
                currentComposer.l()
                LiveOverlayKt.LiveOverlay(0, null, overlayCallback, currentComposer)
            }
            currentComposer.l()
            currentComposer.f()
        }
        return Unit
    }
}
