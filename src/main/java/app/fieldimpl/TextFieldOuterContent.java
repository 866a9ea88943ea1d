/*
 * Stores the 33 values of one OutlinedTextFieldKt.OutlinedTextField call and repeats that call
 * each time it is invoked with a Composer. The constructor copies each parameter into the final
 * field of the same name. invoke rebuilds the four change-flag words, setting the lowest bit on
 * the first only. It differs from TextFieldDecorContent by carrying labelContent, isError and a
 * defaults mask, and by having no disabledBorderColor, containerModifier or innerAlignment.
 */
package app.fieldimpl;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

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
 * Every field is final and set once, so each invocation passes the same references; only the
 * Composer changes between calls.
 */
public final class TextFieldOuterContent implements Function2 {
    public final Function0 textProvider;
    public final Function1 onValueChange;
    public final TextStyle textStyle;
    /**
     * The eight long fields run in two groups of four around labelStyle; they share one type, so
     * each is told apart only by its slot.
     */
    public final long textColor;
    public final long disabledTextColor;
    public final long focusedBorderColor;
    public final long unfocusedBorderColor;
    public final TextStyle labelStyle;
    public final long focusedLabelColor;
    public final long unfocusedLabelColor;
    public final long focusedPlaceholderColor;
    public final long unfocusedPlaceholderColor;
    public final Shape shape;
    /**
     * labelContent is a ComposableLambda that is held and passed as the fourteenth argument; it is
     * not invoked here.
     */
    public final ComposableLambda labelContent;
    public final Modifier modifier;
    /**
     * Three adjacent Modifier fields; their order alone decides which is which in the call.
     */
    public final Modifier leadingModifier;
    public final Modifier trailingModifier;
    public final String value;
    /**
     * enabled, readOnly and isError are three adjacent booleans, passed on in this order.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    /**
     * minLines, maxLines and maxLength are stored as given, with no range check here.
     */
    public final int minLines;
    public final int maxLines;
    public final int maxLength;
    public final KeyboardActions keyboardActions;
    public final Alignment alignment;
    public final Function1 onFocusChange;
    public final ImageSearchState searchState;
    /**
     * Change-flag words from the original call; invoke ORs 1 into changedFlags alone before
     * updating it.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int defaultsMask;

    /**
     * Copies all 33 parameters in order without null or range checks. The four flag words and the
     * mask are five consecutive ints, so only the caller's order keeps them apart.
     */
    public TextFieldOuterContent(Function0 textProvider, Function1 onValueChange, TextStyle textStyle, long textColor, long disabledTextColor, long focusedBorderColor, long unfocusedBorderColor, TextStyle labelStyle, long focusedLabelColor, long unfocusedLabelColor, long focusedPlaceholderColor, long unfocusedPlaceholderColor, Shape shape, ComposableLambda labelContent, Modifier modifier, Modifier leadingModifier, Modifier trailingModifier, String value, boolean enabled, boolean readOnly, boolean isError, int minLines, int maxLines, int maxLength, KeyboardActions keyboardActions, Alignment alignment, Function1 onFocusChange, ImageSearchState searchState, int changedFlags, int changedFlags2, int changedFlags3, int changedFlags4, int defaultsMask) {
        this.textProvider = textProvider;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
        this.focusedBorderColor = focusedBorderColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.labelStyle = labelStyle;
        this.focusedLabelColor = focusedLabelColor;
        this.unfocusedLabelColor = unfocusedLabelColor;
        this.focusedPlaceholderColor = focusedPlaceholderColor;
        this.unfocusedPlaceholderColor = unfocusedPlaceholderColor;
        this.shape = shape;
        this.labelContent = labelContent;
        this.modifier = modifier;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.maxLength = maxLength;
        this.keyboardActions = keyboardActions;
        this.alignment = alignment;
        this.onFocusChange = onFocusChange;
        this.searchState = searchState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException before any flag is
        // computed.
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // For example, a stored changedFlags of 8 becomes 9 before updateChangedFlags; if its
        // lowest bit is already set, the OR leaves it as is.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The other three words are updated without the extra bit.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags4);
        // Arguments are positional and must match the callee's order; neighbouring long and Modifier
        // parameters share types, so a swap still compiles. The composer follows searchState, then
        // the four flag words, then the defaults mask unchanged.
        OutlinedTextFieldKt.OutlinedTextField(this.textProvider, this.onValueChange, this.textStyle, this.textColor, this.disabledTextColor, this.focusedBorderColor, this.unfocusedBorderColor, this.labelStyle, this.focusedLabelColor, this.unfocusedLabelColor, this.focusedPlaceholderColor, this.unfocusedPlaceholderColor, this.shape, this.labelContent, this.modifier, this.leadingModifier, this.trailingModifier, this.value, this.enabled, this.readOnly, this.isError, this.minLines, this.maxLines, this.maxLength, this.keyboardActions, this.alignment, this.onFocusChange, this.searchState, currentComposer, flags, flags2, flags3, flags4, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
