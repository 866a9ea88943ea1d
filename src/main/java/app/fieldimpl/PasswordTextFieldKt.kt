package app.fieldimpl

import com.garlatec.android.R
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/**
 * Column of the text field with its decoration, a 1-thick divider in the animated line color, and
 * error content shown only for a non-empty errorMessage.
 */
@Suppress("UNCHECKED_CAST")
fun PasswordTextField(
    getText: () -> String,
    placeHolder: String,
    textStyle: k4.n0_2,
    textColor: Long,
    disabledColor: Long,
    placeholderColor: Long,
    errorMessage: String?,
    errorMessageColor: Long,
    errorMessageStyle: k4.n0_2,
    eyeIconColor: Long,
    lineColor: Long,
    focusedLineColor: Long,
    errorLineColor: Long,
    disabledLineColor: Long,
    onValueChanged: (String) -> Unit,
    modifier: androidx.compose.ui.d_2?,
    fieldLabel: String?,
    enabled: Boolean,
    isPassword: Boolean,
    isError: Boolean,
    singleLine: Boolean,
    maxLength: Int,
    contentPadding: w1.l1_2?,
    keyboardOptions: g2.h2_2?,
    keyboardActions: g2.i2_2?,
    onFocusChanged: ((Boolean) -> Unit)?,
    focusRequester: f3.d0_2?,
    parentComposer: o2.j_2?,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    val composer = parentComposer!!.u(-127971443)
    var singleLineValue = singleLine
    // Bit flags recording which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) changed or (if (composer.H(getText)) 4 else 2) else changed
    // Every argument owns a 3-bit slot; when the caller left it zero, it becomes the low value
    // (same) or the high value (changed). Example: placeHolder gives 16 or 32.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.n(placeHolder)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.n(textStyle)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.s(textColor)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.s(disabledColor)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composer.s(placeholderColor)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer.n(errorMessage)) 1048576 else 524288
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (composer.s(errorMessageColor)) 8388608 else 4194304
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (composer.n(errorMessageStyle)) 67108864 else 33554432
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (composer.s(eyeIconColor)) 536870912 else 268435456
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.s(lineColor)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if (composer.s(focusedLineColor)) 32 else 16
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or if (composer.s(errorLineColor)) 256 else 128
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or if (composer.s(disabledLineColor)) 2048 else 1024
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or if (composer.H(onValueChanged)) 16384 else 8192
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or if (composer.n(modifier)) 131072 else 65536
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or if (composer.n(fieldLabel)) 1048576 else 524288
    }
    if ((changed1 and 0xc00000) == 0) {
        // A fixed false still takes a slot so later slot positions stay aligned.
        dirty1 = dirty1 or if (composer.p(false)) 8388608 else 4194304
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or if (composer.p(enabled)) 67108864 else 33554432
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or if (composer.p(isPassword)) 536870912 else 268435456
    }
    // Slot 0x70 of dirty2 is forced to 0x30 whatever changed2 holds.
    var dirty2 = (if ((changed2 and 6) == 0) changed2 or (if (composer.p(isError)) 4 else 2) else changed2) or 0x30
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or if (composer.p(false)) 256 else 128
    }
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or if (composer.r(maxLength)) 2048 else 1024
    }
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or if (composer.n(contentPadding)) 16384 else 8192
    }
    if ((changed2 and 0x30000) == 0) {
        dirty2 = dirty2 or if (composer.n(keyboardOptions)) 131072 else 65536
    }
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or if (composer.n(keyboardActions)) 1048576 else 524288
    }
    if ((changed2 and 0xc00000) == 0) {
        dirty2 = dirty2 or if (composer.H(onFocusChanged)) 8388608 else 4194304
    }
    if ((changed2 and 0x6000000) == 0) {
        dirty2 = dirty2 or if (composer.n(focusRequester)) 67108864 else 33554432
    }
    // The masks keep bit 0 and the low bit of every slot; equality needs bit 0 clear and each low
    // bit set. Example: a placeHolder slot of 16 passes, 32 fails.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378
        && (dirty2 and 0x2492493) == 38347922 && composer.b()
    ) {
        composer.k()
    } else {
        composer.o(1849434622)
        // Built once from the first lineColor; later color changes reach it only through
        // LineColorAnimation.
        var lineColorSlot = composer.F()
        val empty = o2.j_2.a_2.a
        if (lineColorSlot === empty) {
            lineColorSlot = o1.h2_2.a(lineColor)
            composer.A(lineColorSlot)
        }
        val animatedLineColor = lineColorSlot as p1.b_2
        // Both states start false and are created only when their slot is empty.
        var focusedSlot = qc.replaceGroupSlot(1849434622, composer, false)
        if (focusedSlot === empty) {
            focusedSlot = o2.o3_2.f(false)
            composer.A(focusedSlot)
        }
        val focusedState = focusedSlot as o2.n1_2<Boolean>
        var visibleSlot = qc.replaceGroupSlot(1849434622, composer, false)
        if (visibleSlot === empty) {
            visibleSlot = o2.o3_2.f(false)
            composer.A(visibleSlot)
        }
        val passwordVisible = visibleSlot as o2.n1_2<Boolean>
        composer.V(false)
        composer.o(5004770)
        // The toggle state is rebuilt only when the isPassword slot reads changed (536870912); a
        // new getText alone keeps the one captured first.
        val isPasswordChanged = (dirty1 and 0x70000000) == 536870912
        var showToggleSlot = composer.F()
        if (isPasswordChanged || showToggleSlot === empty) {
            showToggleSlot = o2.o3_2.d(PasswordToggleVisibility(isPassword, getText))
            composer.A(showToggleSlot)
        }
        val showToggle = showToggleSlot as o2.x3_2<Boolean>
        composer.V(false)
        val focused = focusedState.getValue()
        composer.o(-1224400529)
        // The effect is rebuilt when enabled, isError, any of the four line colors, or
        // animatedLineColor reads changed.
        val effectChanged = ((dirty2 and 0x70) == 32) or ((0xe000000 and dirty1) == 67108864) or
            composer.H(animatedLineColor) or ((dirty1 and 0x1c00) == 2048) or ((dirty2 and 0xe) == 4) or
            ((dirty1 and 0x380) == 256) or ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32)
        var effectSlot = composer.F()
        if (effectChanged || effectSlot === empty) {
            val lineColorEffect = LineColorAnimation(
                disabledLineColor, errorLineColor, lineColor, focusedLineColor, null,
                focusedState, animatedLineColor, enabled, isError,
            )
            composer.A(lineColorEffect)
            effectSlot = lineColorEffect
        }
        val effect = effectSlot as suspend CoroutineScope.() -> Unit
        composer.V(false)
        o2.o0_2.d(isError, focused, enabled, effect, composer)
        // The column fills the width and takes contentPadding.d() as its top padding; a null
        // contentPadding throws here.
        val columnModifier = androidx.compose.foundation.layout.f_2.j(
            androidx.compose.foundation.layout.g_2.f(modifier, 1.0f),
            0.0f, contentPadding!!.d(), 0.0f, 0.0f, 13,
        )
        val columnMeasurePolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = com.garlatec.android.R()
        val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
        val nodeConstructor = z3.e_2.a_2.b_4
        composer.i()
        if (composer.O) {
            composer.J(nodeConstructor)
        } else {
            composer.e()
        }
        o2.b4_2.a(columnMeasurePolicy, z3.e_2.a_2.f, composer)
        o2.b4_2.a(columnLocals, z3.e_2.a_2.e_4, composer)
        val setKeyHash = z3.e_2.a_2.g
        if (composer.O || composer.F() != columnKeyHash) {
            o1.d_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        o2.b4_2.a(columnMaterialized, z3.e_2.a_2.d_4, composer)
        // When disabled, disabledColor replaces both the text color and the placeholder color.
        val fieldTextStyle = k4.n0_2.a(
            textStyle, if (enabled) textColor else disabledColor, 0L, null, null, 0L, null, null, 0, 0L, null, null,
            16777214,
        )
        val fieldPlaceholderColor = if (enabled) placeholderColor else disabledColor
        // Text is hidden only for password fields while the eye toggle is off.
        val hideText = isPassword && !passwordVisible.getValue()
        composer.o(-1633490746)
        // The focus handler is rebuilt only when the onFocusChanged slot reads changed.
        val focusCallbackChanged = (dirty2 and 0x1c00000) == 8388608
        var focusHandlerSlot = composer.F()
        if (focusCallbackChanged || focusHandlerSlot === empty) {
            focusHandlerSlot = FocusChangeHandler(onFocusChanged, focusedState)
            composer.A(focusHandlerSlot)
        }
        val focusHandler = focusHandlerSlot as (Any?) -> Unit
        composer.V(false)
        val decorationBox = w2.c_2.c(
            -1875381000,
            InnerTextFieldLayout(contentPadding, isError, eyeIconColor, showToggle, passwordVisible),
            composer,
        )
        val dirty2Shr6 = dirty2 shr 6
        val dirty2Shr3 = dirty2 shr 3
        // The last three words repack this function's slots into the positions BaseTextField
        // expects. Example: getText passes as dirty and 0xe. Reordering arguments means changing
        // these shifts and masks.
        BaseTextField(
            getText, onValueChanged, fieldTextStyle, focusHandler, fieldPlaceholderColor, null, fieldLabel, enabled,
            hideText, placeHolder, maxLength, 0, 0, keyboardOptions, keyboardActions, focusRequester, decorationBox,
            composer,
            (0x1c00000 and (dirty1 shr 3)) or ((dirty and 0xe) or ((dirty1 shr 9) and 0x70) or (dirty1 and 0x380000)) or
                ((dirty1 shl 6) and 0x70000000),
            ((dirty shr 3) and 0xe) or 0xc00000 or (dirty2Shr6 and 0x70) or (0xe000 and dirty2Shr3) or
                (dirty2Shr3 and 0x70000) or (dirty2Shr6 and 0x380000),
            12320,
        )
        // Read on every composition, so the divider follows the animated color.
        val dividerColor = (animatedLineColor.d() as h3.k1_2).a
        // The divider is offset by contentPadding.a() on the second padding side.
        val bottomPadding = contentPadding.a()
        l2.d2_2.a(
            androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.d_2.a_2.b, 0.0f, bottomPadding, 0.0f, 0.0f, 13),
            dividerColor, 1.0f, 0.0f, composer, 384, 8,
        )
        // A null or empty errorMessage hides the error content.
        val hasError = !(errorMessage == null || errorMessage.length == 0)
        o1.h0_2.e(
            hasError, null, null, null, null,
            w2.c_2.c(863548635, ErrorMessageContent(errorMessage, errorMessageColor, errorMessageStyle), composer),
            composer, 1572870, 30,
        )
        composer.V(true)
        // After a full run, the restart passes true for singleLine; after a skip, the caller's
        // value.
        singleLineValue = true
    }
    // Registers a restart that repeats the call with the same arguments and the original change
    // words.
    val scope = composer.X()
    if (scope != null) {
        scope.d = PasswordTextFieldRestart(
            getText, placeHolder, textStyle, textColor, disabledColor, placeholderColor, errorMessage,
            errorMessageColor, errorMessageStyle, eyeIconColor, lineColor, focusedLineColor, errorLineColor,
            disabledLineColor, onValueChanged, modifier, fieldLabel, enabled, isPassword, isError, singleLineValue,
            maxLength, contentPadding, keyboardOptions, keyboardActions, onFocusChanged, focusRequester,
            changed, changed1, changed2,
        )
    }
}

/**
 * Icon of size 20 with end padding 8; visible selects the see or blind drawable, and a click runs
 * onClick.
 */
@Suppress("UNCHECKED_CAST")
fun PasswordEyeIcon(
    changed: Int,
    modifier: androidx.compose.ui.d_2?,
    onClick: () -> Unit,
    parentComposer: o2.j_2,
    visible: Boolean,
) {
    val composer = parentComposer.u(-1022527672)
    val restartModifier: androidx.compose.ui.d_2?
    if ((((if (composer.p(visible)) 4 else 2) or changed or 0x180) and 0x93) == 146 && composer.b()) {
        composer.k()
        // After a drawn pass, later restarts get the plain Modifier companion instead of the
        // caller's modifier.
        restartModifier = modifier
    } else {
        val painter = f4.c_2.a(if (visible) R.drawable.icon_see else R.drawable.icon_blind, 0, composer)
        restartModifier = androidx.compose.ui.d_2.a_2.b
        val iconModifier = androidx.compose.foundation.layout.g_2.o(
            androidx.compose.foundation.layout.f_2.j(
                androidx.compose.ui.platform.d_2.a(
                    restartModifier,
                    "\ube44\ubc00\ubc88\ud638\ubcf4\uc774\uae30",
                ),
                0.0f, 0.0f, 8.0f, 0.0f, 11,
            ),
            20.0f,
        )
        composer.o(5004770)
        var remembered = composer.F()
        // The click adapter is created only while the slot is empty, so it keeps the first onClick
        // it got.
        if (remembered === o2.j_2.a_2.a) {
            val clickAdapter = PasswordEyeClickAdapter(
                1, onClick, Intrinsics.Kotlin::class.java, "suspendConversion0",
                "PasswordEyeIcon\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )
            composer.A(clickAdapter)
            remembered = clickAdapter
        }
        val clickHandler = remembered as suspend () -> Unit
        composer.V(false)
        q1.z0_2.a(
            painter, "\ud328\uc2a4\uc6cc\ub4dc \ubcf4\uae30", hc.clickableSuspend(iconModifier, false, clickHandler),
            null, null, 0.0f, null, composer, 48, 120,
        )
    }
    val scope = composer.X()
    if (scope != null) {
        scope.d = PasswordEyeIconRestart(changed, restartModifier, onClick, visible)
    }
}
