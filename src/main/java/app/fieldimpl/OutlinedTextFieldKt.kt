/*
 * Builds outlined text inputs: an outer composable animates a 2dp border colour from the enabled,
 * error and focus state, then hands the text, colours, focus callback and decoration to
 * AdjustableOutlinedTextField. A wrapper composable supplies that decoration as a Row whose
 * background depends on a local error flag. Focus reported by the inner field goes through
 * handleOnFocusChange into isPlaceHolderEnabled. Because that state is a key of the
 * LaunchedEffect, each focus change restarts the border animation toward a new target colour.
 */
@file:JvmName("OutlinedTextFieldKt")

package app.fieldimpl

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment

/**
 * Text and cursor colours switch to their error variants while isError is true. The enabled flag
 * is read only by the border animation.
 */
@Composable
fun OutlinedTextField(
    getText: () -> TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    textStyle: TextStyle,
    errorTextColor: Color,
    textColor: Color,
    errorCursorColor: Color,
    errorMessageColor: Color,
    errorMessageStyle: TextStyle,
    unfocusedBorderColor: Color,
    focusedBorderColor: Color,
    errorBorderColor: Color,
    disabledBorderColor: Color,
    shape: Shape,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
    modifier: Modifier,
    textFieldModifier: Modifier = Modifier,
    errorMessageModifier: Modifier,
    placeholder: String?,
    enabled: Boolean = true,
    isError: Boolean,
    showError: Boolean = false,
    maxLength: Int,
    minLines: Int = 1,
    maxLines: Int,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    onFocusChanged: ((Boolean) -> Unit)?,
    focusRequester: FocusRequester?,
) {
    // The Animatable is remembered without keys, so it starts at unfocusedBorderColor once. Later
    // changes to the colour parameters do not reset it, and only the LaunchedEffect moves it.
    val borderAnimatable =
        remember {
            Animatable(unfocusedBorderColor)
        }

    // Holds the inner field's current focus state, written by handleOnFocusChange. It starts
    // false, so an enabled field that is not in error first targets unfocusedBorderColor.
    val isPlaceHolderEnabled =
        remember {
            mutableStateOf(false)
        }

    // Animates the border color to match the enabled, error and focus state.
    LaunchedEffect(
        enabled,
        isError,
        false,
        isPlaceHolderEnabled.value,
    ) {
        // Branch order sets priority: disabled beats error, and error beats focus. For example,
        // enabled=true, isError=true and focused gives errorBorderColor. A key change cancels the
        // running effect, so the new animateTo starts from the colour currently shown.
        if (!enabled) {
            borderAnimatable.animateTo(disabledBorderColor)
        } else if (isError) {
            borderAnimatable.animateTo(errorBorderColor)
        } else if (!isPlaceHolderEnabled.value) {
            borderAnimatable.animateTo(unfocusedBorderColor)
        } else if (isPlaceHolderEnabled.value) {
            borderAnimatable.animateTo(focusedBorderColor)
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // The border is added after textFieldModifier's own modifiers and fillMaxWidth. Its colour
        // is read from borderAnimatable when the composed modifier is materialised, so the border
        // follows the animation.
        val fieldModifier =
            textFieldModifier
                .fillMaxWidth()
                .composed {
                    Modifier.border(
                        width = 2.dp,
                        color = borderAnimatable.value,
                        shape = shape,
                    )
                }

        // Outside the error state, the cursor reuses textColor.
        val cursorColor = if (isError) errorCursorColor else textColor

        // Keyed on onFocusChanged, so a new lambda is created only when that callback changes.
        // Local focus state is updated before forwarding, so the border still reacts when
        // onFocusChanged is null.
        val handleOnFocusChange: (Boolean) -> Unit =
            remember(onFocusChanged) {
                { hasFocus: Boolean ->
                    isPlaceHolderEnabled.value = hasFocus
                    onFocusChanged?.invoke(hasFocus)
                }
            }

        // Arguments are positional, so their order must match AdjustableOutlinedTextField's
        // parameter list. The null fills the slot after fieldModifier.
        AdjustableOutlinedTextField(
            getText,
            onValueChanged,
            textStyle.copy(color = if (isError) errorTextColor else textColor),
            handleOnFocusChange,
            cursorColor,
            fieldModifier,
            null,
            isError,
            showError,
            placeholder,
            maxLength,
            minLines,
            maxLines,
            keyboardOptions,
            keyboardActions,
            focusRequester,
            decorationBox,
        )

        // The error message area is always hidden.
        AnimatedVisibility(visible = false) {
            // errorMessageColor overrides any colour already set in errorMessageStyle.
            BasicText(
                text = "",
                modifier = errorMessageModifier,
                style = errorMessageStyle.copy(color = errorMessageColor),
            )
        }
    }
}

/**
 * Wraps OutlinedTextField, building decorationBox and showError from local state instead of taking
 * them as parameters. Every other argument is passed through by position.
 */
@Composable
fun OutlinedTextFieldWithDecoration(
    getText: () -> TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    textStyle: TextStyle,
    errorTextColor: Color,
    textColor: Color,
    errorCursorColor: Color,
    errorMessageColor: Color,
    decorationColor: Color,
    errorMessageStyle: TextStyle,
    unfocusedBorderColor: Color,
    focusedBorderColor: Color,
    errorBorderColor: Color,
    disabledBorderColor: Color,
    shape: Shape,
    modifier: Modifier,
    textFieldModifier: Modifier,
    decorationModifier: Modifier,
    errorMessageModifier: Modifier,
    placeholder: String?,
    enabled: Boolean,
    isError: Boolean,
    maxLength: Int,
    minLines: Int,
    maxLines: Int,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    decorationAlignment: Alignment.Vertical,
    onFocusChanged: ((Boolean) -> Unit)?,
    focusRequester: FocusRequester?,
) {
    // Local error flag, read both by showError and by the decoration Row's background.
    val hasError = remember { mutableStateOf(false) }

    // A derivedStateOf over a single state read yields exactly hasError's value. It is read here
    // during composition.
    val showError =
        remember {
            derivedStateOf { hasError.value }
        }.value

    // The Row applies decorationAlignment vertically and adds the decorationColor background only
    // while hasError is true, after decorationModifier's own modifiers.
    val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField ->
            Row(
                modifier = if (hasError.value) decorationModifier.background(decorationColor) else decorationModifier,
                verticalAlignment = decorationAlignment,
            ) {
                // The inner field is the Row's only child.
                innerTextField()
            }
        }

    // The minimum line count is always one here.
    OutlinedTextField(
        getText,
        onValueChanged,
        textStyle,
        errorTextColor,
        textColor,
        errorCursorColor,
        errorMessageColor,
        errorMessageStyle,
        unfocusedBorderColor,
        focusedBorderColor,
        errorBorderColor,
        disabledBorderColor,
        shape,
        decorationBox,
        modifier,
        textFieldModifier,
        errorMessageModifier,
        placeholder,
        enabled,
        isError,
        showError,
        maxLength,
        1,
        maxLines,
        keyboardOptions,
        keyboardActions,
        onFocusChanged,
        focusRequester,
    )
}
