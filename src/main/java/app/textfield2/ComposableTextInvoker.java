/*
 * Captures the arguments of one TextFieldComposables.BasicTextField call so it can be composed
 * again later. invoke takes the Composer and rebuilds two change-tracking words from the stored
 * ones. It then passes every captured value and defaultsFlags to BasicTextField in constructor
 * order. Only the Composer comes from the caller at invoke time.
 */
package app.textfield2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.search.ImageSearchState;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableTextInvoker implements Function2 {
    public final TextStyle textStyle;
    public final Function0 onAction;
    public final Function1 onChange;
    public final boolean enabled;
    public final Shape shape;
    public final KeyboardActions colors;
    public final Function1 onCallback;
    public final Modifier modifier;
    public final ImageSearchState keepPredicate;
    /**
     * First change-tracking word; invoke ORs it with 1 before updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int minLines;
    public final int defaultsFlags;
    public final ComposableLambda interactionSource;
    public final Alignment border;
    public final String title;
    public final int maxLines;

    /**
     * Arguments are kept in the order BasicTextField takes them. Two Function1 values and the
     * minLines and maxLines ints share types, so exchanging them compiles but swaps behaviour.
     */
    public ComposableTextInvoker(Function0 onAction, String title, Function1 onChange, ComposableLambda interactionSource, Modifier modifier, TextStyle textStyle, Shape shape, boolean enabled, int minLines, int maxLines, KeyboardActions colors, Alignment border, Function1 onCallback, ImageSearchState keepPredicate, int changedFlags, int changedFlags2, int defaultsFlags) {
        this.onAction = onAction;
        this.title = title;
        this.onChange = onChange;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.shape = shape;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.colors = colors;
        this.border = border;
        this.onCallback = onCallback;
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
        // Sets bit 0 on the first word only. For example, a stored 2 becomes 3, while
        // changedFlags2 is converted as stored.
        changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order must stay in step with BasicTextField's parameter list and with the
        // constructor.
        TextFieldComposables.BasicTextField(this.onAction, this.title, this.onChange, this.interactionSource, this.modifier, this.textStyle, this.shape, this.enabled, this.minLines, this.maxLines, this.colors, this.border, this.onCallback, this.keepPredicate, composer, changed, changed1, this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
