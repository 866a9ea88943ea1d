package app.fieldimpl

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import a3.d_2
import com.facebook.appevents.r_2
import o2.b4_2
import o2.j_2
import o2.n1_2
import w1.s1_2
import x1.a_2
import z3.e_2

class TextFieldInnerLayout(
    @JvmField val modifier: Modifier,
    @JvmField val alignment: d_2.c_2,
    color: Long,
    @JvmField val isEmpty: n1_2<Boolean>,
) : Function3<Function2<j_2, Int, Unit>, j_2, Int, Unit> {

    override fun invoke(innerTextField: Function2<j_2, Int, Unit>, composer: j_2, changed: Int) {
        var dirty = changed
        // With bits 1-2 of changed both clear, bit 2 (4) or bit 1 (2) is set from
        // H(innerTextField).
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.H(innerTextField)) 4 else 2
        }
        // Mask 0x13 equals 18 only with bits 1 and 4 set and bit 0 clear; a 4 set above leaves bit
        // 1 clear and fails.
        if ((dirty and 0x13) == 18 && composer.b()) {
            composer.k()
        } else {
            // outer node, laid out with the arrangement and the vertical alignment
            val arrangement = w1.b_2.f
            val rowModifier = androidx.compose.foundation.layout.g_2.f(modifier, 1.0f)
            val rowPolicy = s1_2.a(arrangement, alignment, composer, 6)
            val rowHash = composer.K()
            val rowLocals = composer.d()
            val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            val nodeFactory = e_2.a_2.b_4
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            val setPolicy = e_2.a_2.f
            b4_2.a(rowPolicy, setPolicy, composer)
            val setLocals = e_2.a_2.e_4
            b4_2.a(rowLocals, setLocals, composer)
            val setHash = e_2.a_2.g
            // The hash setter runs when t() is true or F() differs from rowHash, so an equal hash
            // is not rewritten.
            if (composer.t() || composer.F() != rowHash) {
                r_2.a(rowHash, composer, rowHash, setHash)
            }
            val setModifier = e_2.a_2.d_4
            b4_2.a(rowMaterialized, setModifier, composer)
            if (!(1.0f > 0.0)) {
                a_2.a("invalid weight; must be greater than zero")
            }
            // inner node carrying the weight element, hosting the text field
            val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val boxPolicy = w1.h_2.d(d_2.a_2.a, false)
            val boxHash = composer.K()
            val boxLocals = composer.d()
            val boxMaterialized = androidx.compose.ui.c_2.c(weightElement, composer)
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            b4_2.a(boxPolicy, setPolicy, composer)
            b4_2.a(boxLocals, setLocals, composer)
            if (composer.t() || composer.F() != boxHash) {
                r_2.a(boxHash, composer, boxHash, setHash)
            }
            b4_2.a(boxMaterialized, setModifier, composer)
            // Only bits 1-3 of dirty, the innerTextField bits, are passed on.
            innerTextField.invoke(composer, dirty and 0xe)
            composer.f()
            composer.o(-1338216457)
            composer.l()
            composer.f()
        }
    }

}
