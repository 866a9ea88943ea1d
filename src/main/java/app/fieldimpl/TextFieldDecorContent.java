/*
 * Stores 33 values for one OutlinedTextFieldWithDecoration call and repeats that call each time it
 * is invoked with a Composer. Construction just copies each parameter into the final field of the
 * same name. invoke then turns the four stored change-flag words into fresh ones, adding the
 * lowest bit to the first only, and passes everything on. Unlike TextFieldOuterContent, it carries
 * disabledBorderColor, containerModifier and innerAlignment, and it has no defaults mask.
 */
package app.fieldimpl;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import state.ImageSearchState;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.text.KeyboardActions;

import androidx.compose.ui.text.TextStyle;

/**
 * All fields are final and assigned once, so repeated invocations pass the same references each
 * time; only the Composer differs between calls.
 */
public final class TextFieldDecorContent implements Function2 {
    public final Function0 textProvider;
    public final Function1 onValueChange;
    public final TextStyle textStyle;
    /**
     * The nine long fields are split into two runs, with only labelStyle between them, and they
     * are passed on in declaration order.
     */
    public final long textColor;
    public final long disabledTextColor;
    public final long focusedBorderColor;
    public final long unfocusedBorderColor;
    public final long disabledBorderColor;
    public final TextStyle labelStyle;
    public final long focusedLabelColor;
    public final long unfocusedLabelColor;
    public final long focusedPlaceholderColor;
    public final long unfocusedPlaceholderColor;
    public final Shape shape;
    /**
     * modifier, leadingModifier, trailingModifier and containerModifier are four adjacent Modifier
     * values; only their position tells them apart in the call.
     */
    public final Modifier modifier;
    public final Modifier leadingModifier;
    public final Modifier trailingModifier;
    public final Modifier containerModifier;
    public final String value;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * minLines, maxLines and maxLength are adjacent ints, copied without range checks here.
     */
    public final int minLines;
    public final int maxLines;
    public final int maxLength;
    public final KeyboardActions keyboardActions;
    public final Alignment alignment;
    public final Alignment.Axis innerAlignment;
    public final Function1 onFocusChange;
    public final ImageSearchState searchState;
    /**
     * Change-flag words captured with the other arguments; only changedFlags gets its lowest bit
     * set when invoked.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    /**
     * Copies all 33 parameters in order with no null or range checks. The three line-limit ints
     * and the four flag words arrive as separate ints, so a caller must pass them in exactly this
     * sequence.
     */
    public TextFieldDecorContent(Function0 textProvider, Function1 onValueChange, TextStyle textStyle, long textColor, long disabledTextColor, long focusedBorderColor, long unfocusedBorderColor, long disabledBorderColor, TextStyle labelStyle, long focusedLabelColor, long unfocusedLabelColor, long focusedPlaceholderColor, long unfocusedPlaceholderColor, Shape shape, Modifier modifier, Modifier leadingModifier, Modifier trailingModifier, Modifier containerModifier, String value, boolean enabled, boolean readOnly, int minLines, int maxLines, int maxLength, KeyboardActions keyboardActions, Alignment alignment, Alignment.Axis innerAlignment, Function1 onFocusChange, ImageSearchState searchState, int changedFlags, int changedFlags2, int changedFlags3, int changedFlags4) {
        this.textProvider = textProvider;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
        this.focusedBorderColor = focusedBorderColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.labelStyle = labelStyle;
        this.focusedLabelColor = focusedLabelColor;
        this.unfocusedLabelColor = unfocusedLabelColor;
        this.focusedPlaceholderColor = focusedPlaceholderColor;
        this.unfocusedPlaceholderColor = unfocusedPlaceholderColor;
        this.shape = shape;
        this.modifier = modifier;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
        this.containerModifier = containerModifier;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.maxLength = maxLength;
        this.keyboardActions = keyboardActions;
        this.alignment = alignment;
        this.innerAlignment = innerAlignment;
        this.onFocusChange = onFocusChange;
        this.searchState = searchState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer fails here with ClassCastException, before any
        // flags are computed.
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // For example, a stored changedFlags of 6 becomes 7 before updateChangedFlags; a stored
        // value whose lowest bit is already set is left unchanged by the OR.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The remaining three words are updated as stored, without the extra bit.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags4);
        // Arguments are positional and must match the callee's order exactly; several neighbours
        // share the long or Modifier type, so a swap still compiles. The composer follows searchState
        // and the four flag words come last.
        OutlinedTextFieldKt.OutlinedTextFieldWithDecoration(this.textProvider, this.onValueChange, this.textStyle, this.textColor, this.disabledTextColor, this.focusedBorderColor, this.unfocusedBorderColor, this.disabledBorderColor, this.labelStyle, this.focusedLabelColor, this.unfocusedLabelColor, this.focusedPlaceholderColor, this.unfocusedPlaceholderColor, this.shape, this.modifier, this.leadingModifier, this.trailingModifier, this.containerModifier, this.value, this.enabled, this.readOnly, this.minLines, this.maxLines, this.maxLength, this.keyboardActions, this.alignment, this.innerAlignment, this.onFocusChange, this.searchState, currentComposer, flags, flags2, flags3, flags4);
        return Unit.INSTANCE;
    }
}
