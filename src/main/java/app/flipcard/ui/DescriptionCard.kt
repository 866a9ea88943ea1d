package app.flipcard.ui

import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import io.sentry.compose.SentryModifier
import l2.n1_2
import o2.j_2

fun DescriptionCard(
    descriptionCard: DescriptionCard,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.d_2?,
    composer: j_2?,
    changed: Int,
) {
    val startedComposer = composer!!.u(1145185994)
    // Bit pairs per argument are 0x4/0x2 for descriptionCard, 0x20/0x10 for onClick and 0x100/0x80
    // for modifier.
    val dirty = (if (startedComposer.n(descriptionCard)) 0x4 else 0x2) or changed or
        (if (startedComposer.H(onClick)) 0x20 else 0x10) or
        (if (startedComposer.n(modifier)) 0x100 else 0x80)
    // Skip when no argument changed and the composer allows skipping
    if (dirty and 0x93 == 0x92 && startedComposer.b()) {
        startedComposer.k()
    } else {
        val height2 = 4f
        val corner = f2.c_2(height2)
        val padding = f2.f_2(corner, corner, corner, corner)
        val elevation = 1f
        // This local modifier exists only inside this branch. The restart block below still
        // receives the caller's modifier.
        var modifier = androidx.compose.foundation.layout.f_2.i(modifier, height2, height2, height2, 12f)
        startedComposer.o(5004770)
        // The click wrapper is rebuilt only when onClick is reported changed or nothing is
        // remembered yet. Changes to other arguments keep the old wrapper.
        val clickChanged = dirty and 0x70 == 0x20
        var remembered = startedComposer.F()
        if (clickChanged || remembered == j_2.a_2.a) {
            remembered = ClickSuspendLambda(onClick)
            startedComposer.A(remembered)
        }
        val clickAction = remembered as suspend () -> Unit
        startedComposer.V(false)
        val clickableModifier = hc.m_2.c(modifier, true, clickAction)
        n1_2.a(
            SentryModifier.a("DescriptionCard").g(clickableModifier),
            padding,
            0L,
            0L,
            elevation,
            w2.c_2.c(-2123880953, DescriptionCardContent2(descriptionCard), startedComposer),
            startedComposer,
            1769472,
            28,
        )
    }
    // Registers the block that recomposes this card with the same arguments
    val restartScope = startedComposer.X()
    if (restartScope != null) {
        restartScope.d = DescriptionCardRestart(descriptionCard, onClick, modifier, changed)
    }
}
