/*
 * Stores the 30 arguments of one PasswordTextFieldKt.PasswordTextField call and makes that call
 * again each time it is invoked with a Composer. The constructor copies each parameter into the
 * final field of the same name. invoke rebuilds three change-flag words, setting the lowest bit on
 * the first only, and appends them after the Composer. There is no defaults mask, so the last
 * argument is the third derived word.
 */
package app.fieldimpl;

import androidx.compose.ui.Modifier;

import foundation.ColumnScope2;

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

public final class TextFieldLayoutContent implements Function2 {
    public final Function0 textProvider;
    /**
     * value comes second, right after textProvider. It is one of three String fields, with label
     * and placeholder, so any two of them can be swapped without a compile error.
     */
    public final String value;
    public final TextStyle textStyle;
    /**
     * The nine long fields sit in runs broken only by label and labelStyle; since they share one
     * type, each must keep its slot.
     */
    public final long textColor;
    public final long disabledTextColor;
    public final long focusedBorderColor;
    public final String label;
    public final long labelColor;
    public final TextStyle labelStyle;
    public final long placeholderColor;
    public final long unfocusedBorderColor;
    public final long focusedLabelColor;
    public final long unfocusedLabelColor;
    public final long cursorColor;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String placeholder;
    /**
     * enabled, readOnly, isError and showText are four adjacent booleans, passed on in this order.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    public final boolean showText;
    public final int keyboardType;
    public final ColumnScope2 content;
    public final KeyboardActions keyboardActions;
    public final Alignment alignment;
    public final Function1 onFocusChange;
    public final ImageSearchState searchState;
    /**
     * Captured change-flag words; invoke sets the lowest bit of changedFlags only, so a stored 2
     * goes in as 3.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Copies all 30 parameters in order without checks; nothing is computed until invoke.
     */
    public TextFieldLayoutContent(Function0 textProvider, String value, TextStyle textStyle, long textColor, long disabledTextColor, long focusedBorderColor, String label, long labelColor, TextStyle labelStyle, long placeholderColor, long unfocusedBorderColor, long focusedLabelColor, long unfocusedLabelColor, long cursorColor, Function1 onValueChange, Modifier modifier, String placeholder, boolean enabled, boolean readOnly, boolean isError, boolean showText, int keyboardType, ColumnScope2 content, KeyboardActions keyboardActions, Alignment alignment, Function1 onFocusChange, ImageSearchState searchState, int changedFlags, int changedFlags2, int changedFlags3) {
        this.textProvider = textProvider;
        this.value = value;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
        this.focusedBorderColor = focusedBorderColor;
        this.label = label;
        this.labelColor = labelColor;
        this.labelStyle = labelStyle;
        this.placeholderColor = placeholderColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.focusedLabelColor = focusedLabelColor;
        this.unfocusedLabelColor = unfocusedLabelColor;
        this.cursorColor = cursorColor;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.showText = showText;
        this.keyboardType = keyboardType;
        this.content = content;
        this.keyboardActions = keyboardActions;
        this.alignment = alignment;
        this.onFocusChange = onFocusChange;
        this.searchState = searchState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer currentComposer = (Composer) composer;
        ((Integer) changedFlags).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // changedFlags2 and changedFlags3 are updated as stored, without the extra bit.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        // The Composer follows searchState as the 28th argument, and only three flag words follow
        // it; no defaults mask is passed.
        PasswordTextFieldKt.PasswordTextField(this.textProvider, this.value, this.textStyle, this.textColor, this.disabledTextColor, this.focusedBorderColor, this.label, this.labelColor, this.labelStyle, this.placeholderColor, this.unfocusedBorderColor, this.focusedLabelColor, this.unfocusedLabelColor, this.cursorColor, this.onValueChange, this.modifier, this.placeholder, this.enabled, this.readOnly, this.isError, this.showText, this.keyboardType, this.content, this.keyboardActions, this.alignment, this.onFocusChange, this.searchState, currentComposer, i, i2, i3);
        return Unit.INSTANCE;
    }
}
