package banner

import androidx.compose.foundation.layout.LayoutWeightElement
import io.sentry.compose.SentryModifier
import component.presentation.Slot
import visibility.retainedHolder
import visibility.trackDisplayDefaults

/**
 * Lays out the first two slots side by side. Slots past index 1 are never composed, and a missing
 * slot leaves its cell empty.
 */
@Suppress("UNCHECKED_CAST")
fun TwoColCardList(changed: Int, modifier: androidx.compose.ui.d_2?, item: List<Slot>, composer: o2.j_2?) {
    // Throws if composer is null.
    val restartComposer = composer!!.u(1366870119)
    var dirty = changed
    if ((changed and 6) == 0) {
        // Bit 8 of changed decides which of the two checks is used for item.
        val itemChanged = if ((changed and 8) == 0) restartComposer.n(item) else restartComposer.H(item)
        dirty = (if (itemChanged) 4 else 2) or changed
    }
    // The modifier bits are always forced to 0x30, so only item can force the non-skip path.
    dirty = dirty or 0x30
    val currentModifier: androidx.compose.ui.d_2?
    if ((dirty and 0x13) == 18 && restartComposer.b()) {
        restartComposer.k()
        currentModifier = modifier
    } else {
        val arrangement = w1.b_2.g(2)
        val intrinsicSize = w1.c1_2.Max
        currentModifier = androidx.compose.ui.d_2.a_2.b
        val sizedModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.foundation.layout.d_2.a(currentModifier, intrinsicSize), 0, 0.0f, 2
        )
        val holder = retainedHolder(restartComposer)
        restartComposer.o(5004770)
        // Rebuilds the display block when the item bits equal 4, or when bit 8 is set and the item
        // check reports a change. Otherwise the stored block is reused.
        val listChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && restartComposer.H(item))
        var displayBlock = restartComposer.F()
        if (listChanged || displayBlock === o2.j_2.a_2.a) {
            displayBlock = InvokeAllSuspendLambda(item)
            restartComposer.A(displayBlock)
        }
        val onDisplay = displayBlock as suspend () -> Unit
        restartComposer.V(false)
        // Display tracking covers the whole row and receives item, the holder and the block built
        // above.
        val trackedModifier = sizedModifier.trackDisplayDefaults(item, holder, onDisplay)
        val rowModifier = SentryModifier.a("TwoColCardListAtomicLayout").g(trackedModifier)

        // Row holding the two card slots
        val rowPolicy = w1.s1_2.a(arrangement, a3.d_2.a_2.j, restartComposer, 54)
        // The row node is created or reused. Its measure policy, locals, composite key and
        // modifier are then set in that order.
        val rowKey = restartComposer.P
        val rowLocals = restartComposer.R()
        val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, restartComposer)
        val nodeFactory = z3.e_2.a_2.b_4
        restartComposer.i()
        if (restartComposer.O) {
            restartComposer.J(nodeFactory)
        } else {
            restartComposer.e()
        }
        val setMeasurePolicy = z3.e_2.a_2.f
        o2.b4_2.a(rowPolicy, setMeasurePolicy, restartComposer)
        val setLocals = z3.e_2.a_2.e_4
        o2.b4_2.a(rowLocals, setLocals, restartComposer)
        val setCompositeKey = z3.e_2.a_2.g
        // The composite key is written only for a new node or when the stored key differs.
        if (restartComposer.O || restartComposer.F() != rowKey) {
            o1.d_2.a(rowKey, restartComposer, rowKey, setCompositeKey)
        }
        val setModifier = z3.e_2.a_2.d_4
        o2.b4_2.a(rowMaterialized, setModifier, restartComposer)

        // First slot
        val firstTag = SentryModifier.a("TwoColCardListAtomicLayout")
        // Cannot fail, because the weight is the constant 1.0.
        if (!(1.0f > 0.0)) {
            x1.a_2.a("invalid weight; must be greater than zero")
        }
        val firstModifier = firstTag.g(
            androidx.compose.foundation.layout.g_2.c(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 1.0f
            )
        )
        val boxAlignment = a3.d_2.a_2.a
        val firstPolicy = w1.h_2.d(boxAlignment, false)
        val firstKey = restartComposer.P
        val firstLocals = restartComposer.R()
        val firstMaterialized = androidx.compose.ui.c_2.c(firstModifier, restartComposer)
        restartComposer.i()
        if (restartComposer.O) {
            restartComposer.J(nodeFactory)
        } else {
            restartComposer.e()
        }
        o2.b4_2.a(firstPolicy, setMeasurePolicy, restartComposer)
        o2.b4_2.a(firstLocals, setLocals, restartComposer)
        if (restartComposer.O || restartComposer.F() != firstKey) {
            o1.d_2.a(firstKey, restartComposer, firstKey, setCompositeKey)
        }
        o2.b4_2.a(firstMaterialized, setModifier, restartComposer)
        // getOrNull keeps a list with fewer than two slots from throwing.
        val firstSlot = item.getOrNull(0)
        restartComposer.o(1484240294)
        if (firstSlot != null) {
            firstSlot.compose(restartComposer)
        }
        restartComposer.V(false)
        restartComposer.V(true)

        // Second slot
        val secondTag = SentryModifier.a("TwoColCardListAtomicLayout")
        if (!(1.0f > 0.0)) {
            x1.a_2.a("invalid weight; must be greater than zero")
        }
        val secondModifier = secondTag.g(
            androidx.compose.foundation.layout.g_2.c(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 1.0f
            )
        )
        // The second cell repeats the first cell's node setup with its own key, locals and
        // modifier.
        val secondPolicy = w1.h_2.d(boxAlignment, false)
        val secondKey = restartComposer.P
        val secondLocals = restartComposer.R()
        val secondMaterialized = androidx.compose.ui.c_2.c(secondModifier, restartComposer)
        restartComposer.i()
        if (restartComposer.O) {
            restartComposer.J(nodeFactory)
        } else {
            restartComposer.e()
        }
        o2.b4_2.a(secondPolicy, setMeasurePolicy, restartComposer)
        o2.b4_2.a(secondLocals, setLocals, restartComposer)
        if (restartComposer.O || restartComposer.F() != secondKey) {
            o1.d_2.a(secondKey, restartComposer, secondKey, setCompositeKey)
        }
        o2.b4_2.a(secondMaterialized, setModifier, restartComposer)
        val secondSlot = item.getOrNull(1)
        restartComposer.o(-416857521)
        if (secondSlot != null) {
            secondSlot.compose(restartComposer)
        }
        v6.q1_2.a(restartComposer, false, true, true)
    }
    val scope = restartComposer.X()
    if (scope != null) {
        // Stores a restart with the original changed flags, the modifier in use and the same item.
        scope.d = TwoColCardListRecompose(changed, currentModifier, item)
    }
}
