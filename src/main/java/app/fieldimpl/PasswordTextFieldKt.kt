/*
 * Builds the password input: a full-width column holding BaseTextField, a divider and an animated
 * error message, with the eye icon placed by the decoration box. PasswordTextField first folds
 * each argument into three changed words and skips the whole body when every slot reports
 * unchanged. Otherwise it remembers an animatable line colour, focused and passwordVisible states
 * (both false at first) and a derived showToggle. It then launches the line-colour effect keyed on
 * isError, focused and enabled. Both functions end by handing their arguments to a restart scope
 * so they can recompose on their own.
 */
@file:JvmName("PasswordTextFieldKt")

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.fieldimpl

import com.garlatec.android.R
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.testTag
import app.ui.suspendClickable

/**
 * parentComposer and contentPadding must be non-null, or a NullPointerException is thrown.
 * changed, changed1 and changed2 carry the caller's per-argument flags in three-bit slots starting
 * at bit 1, ten arguments per word. A slot that is already non-zero is kept as given.
 */
@Suppress("UNCHECKED_CAST")
fun PasswordTextField(
    getText: () -> String,
    placeHolder: String,
    textStyle: androidx.compose.ui.text.TextStyle,
    textColor: Long,
    disabledColor: Long,
    placeholderColor: Long,
    errorMessage: String?,
    errorMessageColor: Long,
    errorMessageStyle: androidx.compose.ui.text.TextStyle,
    eyeIconColor: Long,
    lineColor: Long,
    focusedLineColor: Long,
    errorLineColor: Long,
    disabledLineColor: Long,
    onValueChanged: (String) -> Unit,
    modifier: Modifier?,
    fieldLabel: String?,
    enabled: Boolean,
    isPassword: Boolean,
    isError: Boolean,
    singleLine: Boolean,
    maxLength: Int,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    keyboardOptions: androidx.compose.foundation.text.KeyboardActions?,
    keyboardActions: androidx.compose.foundation.text.KeyboardOptions?,
    onFocusChanged: ((Boolean) -> Unit)?,
    focusRequester: androidx.compose.ui.focus.FocusRequester?,
    parentComposer: Composer?,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    val composer = parentComposer!!.startRestartGroup(-127971443)
    var singleLineValue = singleLine
    // Bit flags recording which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(getText)) 4 else 2) else changed
    // Each argument uses the same pattern. placeHolder's slot is bits 4-6: it gets 32 when
    // composer.changed sees a new value and 16 when the value is equal. Each later slot sits three
    // bits further up.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(placeHolder)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(textStyle)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(textColor)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(disabledColor)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composer.changed(placeholderColor)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer.changed(errorMessage)) 1048576 else 524288
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (composer.changed(errorMessageColor)) 8388608 else 4194304
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (composer.changed(errorMessageStyle)) 67108864 else 33554432
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (composer.changed(eyeIconColor)) 536870912 else 268435456
    }
    // dirty1 holds lineColor through isPassword in the same layout; dirty2 below starts with
    // isError.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(lineColor)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if (composer.changed(focusedLineColor)) 32 else 16
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or if (composer.changed(errorLineColor)) 256 else 128
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or if (composer.changed(disabledLineColor)) 2048 else 1024
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or if (composer.changedInstance(onValueChanged)) 16384 else 8192
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or if (composer.changed(modifier)) 131072 else 65536
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or if (composer.changed(fieldLabel)) 1048576 else 524288
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or if (composer.changed(false)) 8388608 else 4194304
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or if (composer.changed(enabled)) 67108864 else 33554432
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or if (composer.changed(isPassword)) 536870912 else 268435456
    }
    var dirty2 = (if ((changed2 and 6) == 0) changed2 or (if (composer.changed(isError)) 4 else 2) else changed2) or 0x30
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or if (composer.changed(false)) 256 else 128
    }
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or if (composer.changed(maxLength)) 2048 else 1024
    }
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or if (composer.changed(contentPadding)) 16384 else 8192
    }
    if ((changed2 and 0x30000) == 0) {
        dirty2 = dirty2 or if (composer.changed(keyboardOptions)) 131072 else 65536
    }
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or if (composer.changed(keyboardActions)) 1048576 else 524288
    }
    if ((changed2 and 0xc00000) == 0) {
        dirty2 = dirty2 or if (composer.changedInstance(onFocusChanged)) 8388608 else 4194304
    }
    if ((changed2 and 0x6000000) == 0) {
        dirty2 = dirty2 or if (composer.changed(focusRequester)) 67108864 else 33554432
    }
    // Each mask bit picks the "same" bit (value 2 shifted into place) of one slot, plus bit 0. If
    // textColor changed, its slot gets 2048 instead of 1024, so bit 10 is missing, the comparison
    // fails and the body recomposes.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378
        && (dirty2 and 0x2492493) == 38347922 && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1849434622)
        var lineColorSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (lineColorSlot === empty) {
            // The animatable is created once from the lineColor of the first composition; later
            // lineColor values do not recreate it.
            lineColorSlot = androidx.compose.animation.SingleValueAnimationKt.a(lineColor)
            composer.updateRememberedValue(lineColorSlot)
        }
        val animatedLineColor = lineColorSlot as androidx.compose.animation.core.Animatable
        var focusedSlot = qc.replaceGroupSlot(1849434622, composer, false)
        if (focusedSlot === empty) {
            // Focus starts false; this same instance is handed to both the focus handler and the
            // line-colour effect.
            focusedSlot = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(focusedSlot)
        }
        val focusedState = focusedSlot as androidx.compose.runtime.MutableState<Boolean>
        var visibleSlot = qc.replaceGroupSlot(1849434622, composer, false)
        if (visibleSlot === empty) {
            // passwordVisible starts false, so the text starts masked. The decoration box hands
            // this state to the eye icon's click lambda.
            visibleSlot = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(visibleSlot)
        }
        val passwordVisible = visibleSlot as androidx.compose.runtime.MutableState<Boolean>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        // True when isPassword's slot holds 4 (changed): 0x70000000 masks bits 28-30, and
        // 536870912 is 4 shifted into them.
        val isPasswordChanged = (dirty1 and 0x70000000) == 536870912
        var showToggleSlot = composer.rememberedValue()
        if (isPasswordChanged || showToggleSlot === empty) {
            // Rebuilt whenever isPassword changes so showToggle never keeps an outdated
            // isPassword; getText is captured alongside it.
            showToggleSlot = androidx.compose.runtime.derivedStateOf(PasswordToggleVisibility(isPassword, getText))
            composer.updateRememberedValue(showToggleSlot)
        }
        val showToggle = showToggleSlot as androidx.compose.runtime.State<Boolean>
        composer.endReplaceGroup()
        val focused = focusedState.value
        composer.startReplaceGroup(-1224400529)
        // The effect block is rebuilt when enabled, isError, any of the four line colours or the
        // animatable instance changed. For example, (dirty1 and 0xe) == 4 means lineColor changed.
        val effectChanged = ((dirty2 and 0x70) == 32) or ((0xe000000 and dirty1) == 67108864) or
            composer.changedInstance(animatedLineColor) or ((dirty1 and 0x1c00) == 2048) or ((dirty2 and 0xe) == 4) or
            ((dirty1 and 0x380) == 256) or ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32)
        var effectSlot = composer.rememberedValue()
        if (effectChanged || effectSlot === empty) {
            val lineColorEffect = LineColorAnimation(
                disabledLineColor, errorLineColor, lineColor, focusedLineColor, null,
                focusedState, animatedLineColor, enabled, isError,
            )
            composer.updateRememberedValue(lineColorEffect)
            effectSlot = lineColorEffect
        }
        val effect = effectSlot as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        // The effect coroutine restarts whenever isError, focused, enabled or the effect block
        // changes, so a focus change runs the line-colour logic again with current values.
        androidx.compose.runtime.LaunchedEffect(isError, focused, enabled, effect, composer)
        // The column fills the width and takes contentPadding.calculateTopPadding() as its top padding; a null
        // contentPadding throws here.
        val columnModifier = modifier.fillMaxWidth(1.0f).padding(top = Dp(contentPadding!!.calculateTopPadding()))
        // Children stack top to bottom and are start-aligned: text field, divider, then error
        // message.
        val columnMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
        // The colour argument is textColor when enabled and disabledColor otherwise; the
        // placeholder colour below follows the same rule.
        val fieldTextStyle = androidx.compose.ui.text.TextStyle.a(
            textStyle, if (enabled) textColor else disabledColor, 0L, null, null, 0L, null, null, 0, 0L, null, null,
            16777214,
        )
        val fieldPlaceholderColor = if (enabled) placeholderColor else disabledColor
        // Text is masked only for a password field that is not toggled visible: isPassword true
        // and passwordVisible false give hideText true. A non-password field is never masked.
        val hideText = isPassword && !passwordVisible.value
        composer.startReplaceGroup(-1633490746)
        // True when onFocusChanged's slot (bits 22-24) holds 4, meaning a different callback
        // instance, which forces a new handler.
        val focusCallbackChanged = (dirty2 and 0x1c00000) == 8388608
        var focusHandlerSlot = composer.rememberedValue()
        if (focusCallbackChanged || focusHandlerSlot === empty) {
            focusHandlerSlot = FocusChangeHandler(onFocusChanged, focusedState)
            composer.updateRememberedValue(focusHandlerSlot)
        }
        val focusHandler = focusHandlerSlot as (Any?) -> Unit
        composer.endReplaceGroup()
        // rememberComposableLambda keeps one lambda per key and refreshes its block, so the
        // decoration box sees the current showToggle and contentPadding.
        val decorationBox = androidx.compose.runtime.internal.rememberComposableLambda(
            -1875381000,
            InnerTextFieldLayout(contentPadding, isError, eyeIconColor, showToggle, passwordVisible),
            composer,
        )
        // These shifts move slots from dirty, dirty1 and dirty2 into the positions BaseTextField
        // expects, so it can reuse these comparisons. For example, dirty and 0xe forwards
        // getText's slot unchanged as its first argument.
        val dirty2Shr6 = dirty2 shr 6
        val dirty2Shr3 = dirty2 shr 3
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
        // The divider colour is taken from animatedLineColor, not from the raw line colour
        // arguments.
        val dividerColor = (animatedLineColor.d() as androidx.compose.ui.graphics.Color).a
        // The divider is offset by contentPadding.calculateBottomPadding() on the second padding side.
        val bottomPadding = contentPadding.calculateBottomPadding()
        androidx.compose.material3.DividerKt.a(
            Modifier.padding(top = Dp(bottomPadding)),
            dividerColor, 1.0f, 0.0f, composer, 384, 8,
        )
        // hasError is false for a null or zero-length errorMessage, so both hide the message; any
        // other text shows it.
        val hasError = !(errorMessage == null || errorMessage.length == 0)
        // Visibility animates in and out around ErrorMessageContent, which gets the same
        // errorMessage.
        androidx.compose.animation.AnimatedVisibility(
            hasError, null, null, null, null,
            androidx.compose.runtime.internal.rememberComposableLambda(863548635, ErrorMessageContent(errorMessage, errorMessageColor, errorMessageStyle), composer),
            composer, 1572870, 30,
        )
        // Closes the column after the error message, its last child.
        composer.endNode()
        singleLineValue = true
    }
    // A non-null scope means this group can be recomposed on its own. It receives every argument
    // and the original changed words, so a later pass restarts with the same inputs.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(PasswordTextFieldRestart(
            getText, placeHolder, textStyle, textColor, disabledColor, placeholderColor, errorMessage,
            errorMessageColor, errorMessageStyle, eyeIconColor, lineColor, focusedLineColor, errorLineColor,
            disabledLineColor, onValueChanged, modifier, fieldLabel, enabled, isPassword, isError, singleLineValue,
            maxLength, contentPadding, keyboardOptions, keyboardActions, onFocusChanged, focusRequester,
            changed, changed1, changed2,
        ))
    }
}

/**
 * Draws the eye image and sends clicks to onClick, with visible choosing the icon. changed carries
 * the caller's flags, and modifier is only passed on to the restart scope.
 */
@Suppress("UNCHECKED_CAST")
fun PasswordEyeIcon(
    changed: Int,
    modifier: Modifier?,
    onClick: () -> Unit,
    parentComposer: Composer,
    visible: Boolean,
) {
    val composer = parentComposer.startRestartGroup(-1022527672)
    val restartModifier: Modifier?
    if ((((if (composer.changed(visible)) 4 else 2) or changed or 0x180) and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        restartModifier = modifier
    } else {
        // icon_see when visible is true, icon_blind otherwise.
        val painter = androidx.compose.ui.res.painterResource(if (visible) R.drawable.icon_see else R.drawable.icon_blind, 0, composer)
        restartModifier = Modifier
        // A fixed 20 dp icon with 8 dp end padding; the test tag is kept exactly as written.
        val iconModifier = restartModifier.testTag("\ube44\ubc00\ubc88\ud638\ubcf4\uc774\uae30").padding(end = Dp(8.0f)).size(Dp(20.0f))
        composer.startReplaceGroup(5004770)
        var remembered = composer.rememberedValue()
        // The click adapter is built once and cached, so it keeps the onClick of the first
        // composition and calls that Function0 on each click.
        if (remembered === Composer.Empty) {
            val clickAdapter = PasswordEyeClickAdapter(
                1, onClick, Intrinsics.Kotlin::class.java, "suspendConversion0",
                "PasswordEyeIcon\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )
            composer.updateRememberedValue(clickAdapter)
            remembered = clickAdapter
        }
        val clickHandler = remembered as suspend () -> Unit
        composer.endReplaceGroup()
        androidx.compose.foundation.Image(
            painter, "\ud328\uc2a4\uc6cc\ub4dc \ubcf4\uae30", iconModifier.suspendClickable(false, clickHandler),
            null, null, 0.0f, null, composer, 48, 120,
        )
    }
    // A skipped pass forwards the caller's modifier to the restart scope; a full pass forwards the
    // plain Modifier companion.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(PasswordEyeIconRestart(changed, restartModifier, onClick, visible))
    }
}
