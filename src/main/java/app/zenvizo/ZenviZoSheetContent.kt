package app.zenvizo

import a3.d_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import com.facebook.appevents.r_2
import common.ComposerHelpers
import f3.d0_2
import o2.b4_2
import o2.j_2
import o2.o0_2
import theme.AppTheme
import app.ui2.AppTypography
import w1.b_2
import w1.h_2
import w1.p_2
import w1.s1_2
import w1.s_2

class ZenviZoSheetContent(
    val modifier: Modifier,
    val onDismiss: () -> Unit,
    val onSave: () -> Unit,
    val enabled: Boolean,
    val loading: Boolean,
    val label: String?,
    val onLabelChange: (String) -> Unit,
    val hint: String?,
    val secondLabel: String?,
    val onSecondLabelChange: (String) -> Unit,
    val secondHint: String?,
) : (s_2, j_2, Int) -> Unit {
    override fun invoke(scope: s_2, composer: j_2, changed: Int) {
        // When the flag bits under 0x11 read 16 and composer.b() holds, nothing is emitted and k()
        // skips the content.
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            // 24 and 16 go to the column's modifier; 12 is used between the row items and above
            // the message.
            val largeSpacing = 24f
            val mediumSpacing = 16f

            // Outer column
            val columnModifier = f_2.j(modifier, 0.0f, largeSpacing, 0.0f, mediumSpacing, 5)
            val columnPolicy = p_2.a(b_2.c, d_2.a_2.n, composer, 48)
            val columnKeyHash = composer.K()
            val columnLocals = composer.d()
            val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
            val nodeFactory = z3.e_2.a_2.b_4
            // Each node aborts with NullPointerException when v() is null, before i() opens it.
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            b4_2.a(columnPolicy, setMeasurePolicy, composer)
            val setLocals = z3.e_2.a_2.e_4
            b4_2.a(columnLocals, setLocals, composer)
            val setKeyHash = z3.e_2.a_2.g
            // The key hash is written only when t() holds or the stored value differs, so an
            // unchanged hash is never rewritten.
            if (composer.t() || composer.F() != columnKeyHash) {
                r_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            b4_2.a(columnMaterialized, setModifier, composer)
            // The header is emitted first, so it sits above the fields row; onDismiss goes to it.
            showHeader(0, null, onDismiss, composer)

            // Row holding the two size fields
            val rowModifier = f_2.j(
                f_2.h(g_2.f(Modifier, 1.0f), mediumSpacing, 0.0f, 2),
                0.0f, largeSpacing, 0.0f, 0.0f, 13
            )
            val smallSpacing = 12f
            val rowPolicy = s1_2.a(b_2.g(smallSpacing), d_2.a_2.j, composer, 6)
            val rowKeyHash = composer.K()
            val rowLocals = composer.d()
            val rowMaterialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            b4_2.a(rowPolicy, setMeasurePolicy, composer)
            b4_2.a(rowLocals, setLocals, composer)
            if (composer.t() || composer.F() != rowKeyHash) {
                r_2.a(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            b4_2.a(rowMaterialized, setModifier, composer)

            // Remembered requester and the effect that fires it once
            composer.o(1849434622)
            // Compared by identity with the empty marker, so the requester is built once and the
            // same instance is reused afterwards.
            var rememberedRequester = composer.F()
            val empty = j_2.a_2.a
            if (rememberedRequester === empty) {
                rememberedRequester = d0_2()
                composer.A(rememberedRequester)
            }
            val focusRequester = rememberedRequester as d0_2
            // The effect is stored the same way, so it always captures that first requester.
            var rememberedEffect = ComposerHelpers.rememberedValueInGroup(5004770, composer)
            if (rememberedEffect === empty) {
                val requestFocus: suspend sb0.m0_2.() -> Unit = { d0_2.b(focusRequester) }
                rememberedEffect = requestFocus
                composer.A(rememberedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val effect = rememberedEffect as suspend sb0.m0_2.() -> Unit
            // Closes the group opened just before the requester lookup.
            composer.l()
            o0_2.f(focusRequester, effect, composer)

            var hasValidHint = hint != null
            if (!(1.0f > 0.0)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill on both fields splits the row width equally, after the 12 spacing
            // between them.
            var weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            // Only the first field receives the focus requester, so it is the one the effect
            // targets.
            showSizeField(
                label,
                onLabelChange,
                "키",
                hasValidHint,
                weightModifier,
                focusRequester,
                composer,
                196992,
                0
            )
            // The flag is recomputed for the second field from its own hint.
            hasValidHint = secondHint != null
            if (!(1.0f > 0.0)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            showSizeField(
                secondLabel,
                onSecondLabelChange,
                "총장",
                hasValidHint,
                weightModifier,
                null,
                composer,
                384,
                32
            )
            // Closes the row; the message box follows below it in the column.
            composer.f()

            // Box showing the message of the second field, else of the first
            val boxModifier = g_2.h(f_2.h(Modifier, mediumSpacing, 0.0f, 2), 54f)
            val boxPolicy = h_2.d(d_2.a_2.b, false)
            val boxKeyHash = composer.K()
            val boxLocals = composer.d()
            val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeFactory)
            } else {
                composer.e()
            }
            b4_2.a(boxPolicy, setMeasurePolicy, composer)
            b4_2.a(boxLocals, setLocals, composer)
            if (composer.t() || composer.F() != boxKeyHash) {
                r_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            b4_2.a(boxMaterialized, setModifier, composer)
            // The second hint wins when both are set; with neither, the box is still emitted but
            // holds no text.
            var message = hint
            if (secondHint != null) {
                message = secondHint
            }
            composer.o(1516882497)
            if (message != null) {
                val style = AppTypography.hintStyle
                val color = AppTheme.colors(composer).hintColor
                l2.l7_2.b(
                    message,
                    f_2.j(Modifier, 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    color,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composer,
                    48,
                    0,
                    65528
                )
            }
            // Closes the conditional text group, then the box.
            composer.l()
            composer.f()

            val buttonStyle = PrimaryButtonStyle.Medium
            val buttonColors = ButtonColors2.GRAY
            val buttonModifier = f_2.h(g_2.f(Modifier, 1.0f), mediumSpacing, 0.0f, 2)
            // enabled and loading pass straight through to the button.
            PrimaryButton(
                "저장하기",
                buttonStyle,
                buttonColors,
                onSave,
                buttonModifier,
                enabled,
                loading,
                null,
                null,
                composer,
                24966,
                832
            )
            // Closes the outer column, keeping every open and close call balanced.
            composer.f()
        }
    }
}
