/*
 * Captures the arguments of one BannerLayoutBlock.OutlinedTextField call so the field can be
 * composed again from the same values. The constructor stores them, and invoke receives the
 * Composer. It rebuilds two change-tracking words from the stored ones and passes everything, in
 * constructor order, to OutlinedTextField, with defaultsFlags unchanged. The Composer is the only
 * input not captured at construction.
 */
package app.textfield2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.text.KeyboardActions;
import app.layout.ColumnScope2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.search.ImageSearchState;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableFieldInvoker implements Function2 {
    public final TextStyle textStyle;
    public final Function0 onAction;
    public final Function1 onChange;
    public final String placeholder;
    public final boolean singleLine;
    public final boolean enabled;
    public final KeyboardActions shape;
    public final Function1 onFocus;
    public final Modifier modifier;
    public final ImageSearchState keepPredicate;
    /**
     * First change-tracking word; invoke sets bit 0 on it before passing it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second change-tracking word, passed through updateChangedFlags without any bit set.
     */
    public final int changedFlags2;
    public final boolean readOnly;
    public final String prefix;
    public final int maxLength;
    /**
     * Handed to OutlinedTextField as stored, with no adjustment.
     */
    public final int defaultsFlags;
    public final Alignment colors;
    public final ColumnScope2 keyboardOptions;
    public final String label;
    public final long timeoutMillis;

    /**
     * Arguments are stored and later passed in this same order. Several share a type: the three
     * Strings, the two Function1 values and the three booleans. Swapping two of them compiles
     * without error but changes behaviour.
     */
    public ComposableFieldInvoker(Function0 onAction, Function1 onChange, String label, Modifier modifier, String placeholder, TextStyle textStyle, boolean singleLine, String prefix, long timeoutMillis, boolean enabled, boolean readOnly, int maxLength, ColumnScope2 keyboardOptions, KeyboardActions shape, Alignment colors, Function1 onFocus, ImageSearchState keepPredicate, int changedFlags, int changedFlags2, int defaultsFlags) {
        this.onAction = onAction;
        this.onChange = onChange;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.prefix = prefix;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.maxLength = maxLength;
        this.keyboardOptions = keyboardOptions;
        this.shape = shape;
        this.colors = colors;
        this.onFocus = onFocus;
        this.keepPredicate = keepPredicate;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        int changed;
        int changed1;
        composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the first word gets bit 0 set. For example, a stored 4 becomes 5 before
        // updateChangedFlags.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order here must match OutlinedTextField's parameter list. Adding a
        // parameter means changing the field list, the constructor and this call together.
        BannerLayoutBlock.OutlinedTextField(this.onAction, this.onChange, this.label, this.modifier, this.placeholder, this.textStyle, this.singleLine, this.prefix, this.timeoutMillis, this.enabled, this.readOnly, this.maxLength, this.keyboardOptions, this.shape, this.colors, this.onFocus, this.keepPredicate, composer, changed, changed1, this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
