/*
 * Captures every argument of StoryComponents.SheetWithTitle, including the caller's change and
 * default masks, and replays that call each time it is invoked with a Composer. The second invoke
 * argument must be an Integer, or the cast throws, but its value is never used.
 */
package app.goods.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

public final class ClickableLambda implements Function2 {
    public final Function2 $content;
    public final int $changed;
    public final int $default;
    public final boolean $enabled;
    public final ComposableLambda $leadingContent;
    public final Modifier $modifier;
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onLongClick;
    public final String $text;
    public final TextStyle $textStyle;

    /**
     * Stores all ten arguments unchanged; changed and defaults are kept so invoke can forward the
     * caller's masks instead of recomputing them.
     */
    public ClickableLambda(String text, Modifier modifier, TextStyle textStyle, Function0<Unit> onClick, Function0<Unit> onLongClick, Function2 content, boolean enabled, ComposableLambda leadingContent, int changed, int defaults) {
        this.$text = text;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$content = content;
        this.$enabled = enabled;
        this.$leadingContent = leadingContent;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // $changed gets its lowest bit set before updateChangedFlags, so 6 becomes 7 and 7 stays
        // 7, while $default is forwarded untouched; $leadingContent is cast to Function2 to match
        // the callee's parameter type.
        StoryComponents.SheetWithTitle(
            this.$text,
            this.$modifier,
            this.$textStyle,
            this.$onClick,
            this.$onLongClick,
            this.$content,
            this.$enabled,
            (kotlin.jvm.functions.Function2) this.$leadingContent,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1),
            this.$default);
        return Unit.INSTANCE;
    }
}
