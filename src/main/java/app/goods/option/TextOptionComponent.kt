package app.goods.option

import app.textfield2.TextFieldComposables
import app.ui2.AppTheme
import io.sentry.compose.SentryModifier
import l2.l7_2
import o2.b4_2

object TextOptionComponent {

    /**
     * Shows a column with a title above a full-width text field. The field reads its text through
     * getOptionText and reports edits to onChangeText.
     */
    @JvmStatic
    fun show(
        title: String,
        placeHolder: String,
        getOptionText: () -> String,
        onChangeText: (String) -> Unit,
        modifier: androidx.compose.ui.d_2?,
        composer: o2.j_2?,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer!!.u(858617588)
        // Each parameter takes one of two values, chosen by the composer check: title 4 or 2,
        // placeHolder 32 or 16, getOptionText 256 or 128, onChangeText 2048 or 1024.
        var dirty = (if (composerImpl.n(title)) 4 else 2) or changed or
            (if (composerImpl.n(placeHolder)) 32 else 16) or
            (if (composerImpl.H(getOptionText)) 256 else 128) or
            (if (composerImpl.H(onChangeText)) 2048 else 1024)
        // Bit 0x10 of defaults means no modifier was given. The modifier then falls back to the
        // companion value below.
        val modifierDefault = defaults and 0x10
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composerImpl.n(modifier)) 16384 else 8192
        }
        // Skipping needs bits 1, 4, 7, 10 and 13 set and bit 0 clear. That is the lower value of
        // every pair above, since 0x2493 masked gives 0x2492.
        if ((dirty and 0x2493) == 9362 && composerImpl.b()) {
            composerImpl.k()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.b
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            val focusManager = composerImpl.j(a4.p2_2.i_3) as f3.o_2
            val verticalArrangement = w1.b_2.g(10)
            val fillWidth = androidx.compose.foundation.layout.g_2.f(currentModifier, 1.0f)
            val columnModifier = SentryModifier.a("TextOptionComponent").g(fillWidth)
            val measurePolicy = w1.p_2.a(verticalArrangement, a3.d_2.a_2.m, composerImpl, 6)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.R()
            val materialized = androidx.compose.ui.c_2.c(columnModifier, composerImpl)
            val nodeFactory = z3.e_2.a_2.b_4
            // Column holding the title and the text field
            composerImpl.i()
            if (composerImpl.O) {
                composerImpl.J(nodeFactory)
            } else {
                composerImpl.e()
            }
            b4_2.a(measurePolicy, z3.e_2.a_2.f, composerImpl)
            b4_2.a(localMap, z3.e_2.a_2.e_4, composerImpl)
            val setCompositeKeyHash = z3.e_2.a_2.g
            if (composerImpl.O || composerImpl.F() != compositeKeyHash) {
                o1.d_2.a(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            b4_2.a(materialized, z3.e_2.a_2.d_4, composerImpl)
            val typography = AppTheme.typography
            val body1 = typography.body1
            val titleColor = AppTheme.getSemanticColor(composerImpl).textColor
            // Only title's bits (dirty and 0xe) go to the title text call.
            l7_2.b(
                title, SentryModifier.a("TextOptionComponent"), titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                body1, composerImpl, dirty and 0xe, 0, 65530,
            )
            val fieldStyle = typography.fieldStyle
            val shape = f2.g_2.b(3)
            val keyboardOptions = g2.i2_2(0, 7, 119)
            // Keyboard action remembered per focus manager
            composerImpl.o(5004770)
            val focusChanged = composerImpl.H(focusManager)
            var cached = composerImpl.F()
            if (focusChanged || cached === o2.j_2.a_2.a) {
                cached = FocusKeyboardAction(focusManager)
                composerImpl.A(cached)
            }
            val keyboardAction = cached as Function1<*, *>
            composerImpl.V(false)
            val keyboardActions = g2.h2_2(
                keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction,
            )
            val fieldModifier = androidx.compose.foundation.layout.g_2.f(companion, 1.0f)
            TextFieldComposables.TextField(
                getOptionText, placeHolder, onChangeText,
                SentryModifier.a("TextOptionComponent").g(fieldModifier),
                SentryModifier.a("TextOptionComponent"), SentryModifier.a("TextOptionComponent"),
                fieldStyle, 0L, false, false, 1, 0, shape, keyboardActions, keyboardOptions, null, null, null,
                composerImpl,
                ((dirty shr 6) and 0xe) or 0xc00 or (dirty and 0x70) or ((dirty shr 3) and 0x380),
                1572864, 6, 14876528,
            )
            composerImpl.V(true)
        }
        val scope = composerImpl.X()
        if (scope != null) {
            // The restart keeps the original defaults mask, so a defaulted modifier is resolved
            // again when it reruns.
            scope.d = TextOptionComponentRestart(
                title, placeHolder, getOptionText, onChangeText, currentModifier, changed, defaults,
            )
        }
    }
}
