/*
 * Captures the arguments of one TextFieldComposables.TextField call so the field can be composed
 * again later. invoke takes the Composer and rebuilds three change-tracking words from the stored
 * ones. It passes them with the captured values and defaultsFlags to TextField, in constructor
 * order. Field declaration order differs from that order, so the constructor's parameter list is
 * the reference when editing.
 */
package app.textfield2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.search.ImageSearchState;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final TextStyle textStyle;
    public final Modifier contentModifier;
    public final Function1 onChange;
    public final Function0 onAction;
    public final boolean enabled;
    public final String title;
    public final Shape shape;
    public final KeyboardActions colors;
    public final Function1 onStateChange;
    public final Modifier trailingModifier;
    public final Alignment.Horizontal indicatorParams;
    public final long timeoutMillis;
    public final boolean readOnly;
    public final Alignment interactionSource;
    public final ImageSearchState keepPredicate;
    /**
     * First of three change-tracking words, and the only one that invoke ORs with 1.
     */
    public final int changedFlags;
    /**
     * Second and third words go through updateChangedFlags without any bit set.
     */
    public final int changedFlags2;
    public final Modifier modifier;
    public final int changedFlags3;
    public final int maxLines;
    /**
     * Forwarded to TextField unchanged.
     */
    public final int defaultsFlags;
    public final int minLines;

    /**
     * Arguments are stored and later passed in this order. Three Modifier values, two Function1
     * values, two booleans and two ints share types. A wrong argument order therefore compiles and
     * silently swaps roles, for example minLines with maxLines.
     */
    public ComposableInvoker(Function0 onAction, String title, Function1 onChange, Modifier modifier, Modifier trailingModifier, Modifier contentModifier, TextStyle textStyle, long timeoutMillis, boolean enabled, boolean readOnly, int minLines, int maxLines, Shape shape, KeyboardActions colors, Alignment interactionSource, Alignment.Horizontal indicatorParams, Function1 onStateChange, ImageSearchState keepPredicate, int changedFlags, int changedFlags2, int changedFlags3, int defaultsFlags) {
        this.onAction = onAction;
        this.title = title;
        this.onChange = onChange;
        this.modifier = modifier;
        this.trailingModifier = trailingModifier;
        this.contentModifier = contentModifier;
        this.textStyle = textStyle;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.indicatorParams = indicatorParams;
        this.onStateChange = onStateChange;
        this.keepPredicate = keepPredicate;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        int changed;
        int changed1;
        int changed2;
        composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Sets bit 0 only on the first word. For example, a stored 0 becomes 1 before
        // updateChangedFlags.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Unlike the first word, this one is converted exactly as stored.
        changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        // The order here must match TextField's parameter list. Any parameter added to the
        // constructor must also be added to this call in the same position.
        TextFieldComposables.TextField(this.onAction, this.title, this.onChange, this.modifier, this.trailingModifier, this.contentModifier, this.textStyle, this.timeoutMillis, this.enabled, this.readOnly, this.minLines, this.maxLines, this.shape, this.colors, this.interactionSource, this.indicatorParams, this.onStateChange, this.keepPredicate, composer, changed, changed1, changed2, this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
