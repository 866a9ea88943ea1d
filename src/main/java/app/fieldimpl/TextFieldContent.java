/*
 * Captures every argument of one call to CouponDownloadNotifier.render and makes that call again
 * whenever it is invoked with a Composer. The constructor only stores values. invoke derives fresh
 * change flags from the two stored words, setting the lowest bit on the first one only, and hands
 * over the defaults mask as stored.
 */
package app.fieldimpl;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import state.ImageSearchState;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.text.KeyboardActions;

import androidx.compose.ui.text.TextStyle;

public final class TextFieldContent implements Function2 {
    public final Function0 onTextChange;
    public final Function1 onValueChange;
    public final TextStyle textStyle;
    public final Function1 onFocus;
    public final long fontSize;
    public final Modifier modifier;
    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final String label;
    public final int minLines;
    public final int maxLines;
    public final int maxLength;
    public final KeyboardActions keyboardActions;
    public final Alignment alignment;
    public final Function3 decorator;
    public final ImageSearchState state;
    /**
     * First captured change-flag word; invoke ORs in 1 before updateChangedFlags, so a stored 4
     * goes in as 5.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Forwarded to render exactly as stored, with no flag update.
     */
    public final int defaultsMask;

    public TextFieldContent(Function0 onTextChange, Function1 onValueChange, TextStyle textStyle, Function1 onFocus, long fontSize, Modifier modifier, String hint, boolean enabled, boolean readOnly, String label, int minLines, int maxLines, int maxLength, KeyboardActions keyboardActions, Alignment alignment, Function3 decorator, ImageSearchState state, int changedFlags, int changedFlags2, int defaultsMask) {
        this.onTextChange = onTextChange;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.onFocus = onFocus;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.hint = hint;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.label = label;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.maxLength = maxLength;
        this.keyboardActions = keyboardActions;
        this.alignment = alignment;
        this.decorator = decorator;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer currentComposer = (Composer) composer;
        ((Integer) changedFlags).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word goes through updateChangedFlags without the extra bit.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Order is positional: the content values come first, then the Composer after state, then
        // the two derived words and the mask. onValueChange and onFocus are both Function1, and
        // hint and label are both String, so swapping either pair still compiles.
        CouponDownloadNotifier.render(this.onTextChange, this.onValueChange, this.textStyle, this.onFocus, this.fontSize, this.modifier, this.hint, this.enabled, this.readOnly, this.label, this.minLines, this.maxLines, this.maxLength, this.keyboardActions, this.alignment, this.decorator, this.state, currentComposer, i, i2, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
