package app.fieldimpl

import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Decoration box of the password field: padded text area with an optional eye icon on the right.
class InnerTextFieldLayout(
    val contentPadding: w1.l1_2,
    @Suppress("UNUSED_PARAMETER") isError: Boolean,
    @Suppress("UNUSED_PARAMETER") iconColor: Long,
    val showToggle: o2.x3_2<Boolean>,
    val passwordVisible: o2.n1_2<Boolean>,
) : Function3<Function2<o2.j_2, Int, Unit>, o2.j_2, Int, Unit> {
    /**
     * Lays out a row: a weighted box holding the inner text field, then the eye icon only while
     * showToggle reads true.
     */
    override operator fun invoke(
        innerTextField: Function2<o2.j_2, Int, Unit>,
        composer: o2.j_2,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left bits 0x6 at zero, innerTextField is compared with the stored value:
        // 4 if it differs, 2 if it matches.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.H(innerTextField)) 4 else 2
        }
        // The body is skipped only when bits 0x2 and 0x10 are set, bit 0x1 is clear, and b()
        // holds; otherwise the row is rebuilt.
        if ((dirty and 0x13) == 18 && composer.b()) {
            composer.k()
        } else {
            val arrangement = w1.b_2.f
            val modifierCompanion = androidx.compose.ui.d_2.a_2.b
            val rowModifier = androidx.compose.foundation.layout.g_2.f(modifierCompanion, 1.0f)
            val rowMeasurePolicy = w1.s1_2.a(arrangement, a3.d_2.a_2.k, composer, 54)
            val rowKeyHash = composer.K()
            val rowLocals = composer.d()
            val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            val nodeConstructor = z3.e_2.a_2.b_4
            // The node is never emitted without v(); a null result ends in a thrown
            // NullPointerException.
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            // A new node is built with nodeConstructor only when t() holds.
            if (composer.t()) {
                composer.J(nodeConstructor)
            } else {
                composer.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            o2.b4_2.a(rowMeasurePolicy, setMeasurePolicy, composer)
            val setLocals = z3.e_2.a_2.e_4
            o2.b4_2.a(rowLocals, setLocals, composer)
            val setKeyHash = z3.e_2.a_2.g
            // The key hash is written only for a new node or when the stored value differs from
            // rowKeyHash.
            if (composer.t() || composer.F() != rowKeyHash) {
                com.facebook.appevents.r_2.a(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            o2.b4_2.a(rowMaterialized, setModifier, composer)
            val layoutDirection = composer.j(a4.p2_2.n_3) as w4.s_2
            val padding = contentPadding
            // Only start and end padding come from contentPadding, resolved for the current layout
            // direction; top and bottom stay 0.
            val paddedModifier = androidx.compose.foundation.layout.f_2.j(
                modifierCompanion,
                androidx.compose.foundation.layout.f_2.d(padding, layoutDirection), 0.0f,
                androidx.compose.foundation.layout.f_2.c(padding, layoutDirection), 0.0f, 10,
            )
            if (!(1.0f > 0.0)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true lets the text area take the width the icon leaves.
            val weightedModifier = paddedModifier.g(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            )
            val boxMeasurePolicy = w1.h_2.d(a3.d_2.a_2.a, false)
            val boxKeyHash = composer.K()
            val boxLocals = composer.d()
            val boxMaterialized = androidx.compose.ui.c_2.c(weightedModifier, composer)
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeConstructor)
            } else {
                composer.e()
            }
            o2.b4_2.a(boxMeasurePolicy, setMeasurePolicy, composer)
            o2.b4_2.a(boxLocals, setLocals, composer)
            if (composer.t() || composer.F() != boxKeyHash) {
                com.facebook.appevents.r_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            o2.b4_2.a(boxMaterialized, setModifier, composer)
            // Only the innerTextField bits (0xe) are passed on.
            innerTextField.invoke(composer, dirty and 0xe)
            composer.f()
            // Each branch opens a group with its own key, so turning the toggle on or off swaps
            // groups rather than sharing slots.
            if (showToggle.getValue()) {
                composer.o(-309969454)
                val toggleState: o2.x3_2<Boolean> = passwordVisible
                val visible = toggleState.getValue()
                composer.o(5004770)
                var remembered = composer.F()
                // The toggle lambda is built only when the slot is empty, so it keeps the first
                // toggleState it saw.
                if (remembered === o2.j_2.a_2.a) {
                    remembered = app.auth3.StateToggleLambda(toggleState, 1)
                    composer.A(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = remembered as () -> Unit
                composer.l()
                PasswordEyeIcon(48, null, onToggle, composer, visible)
                composer.l()
            } else {
                composer.o(-1018921754)
                composer.l()
            }
            composer.f()
        }
    }
}
