/*
 * Captures the arguments of one CheckboxRow.drawCheckbox call so Compose can rerun it on
 * recomposition. invoke uses the changed argument only by unboxing it, recomputes both flag words
 * from the captured ones, and redraws the row with the given composer.
 */
package app.ui.component2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2
{

    public final boolean enabled;
    public final String text;
    public final AnnotatedString colors;
    public final Function1 onClick;
    public final Modifier modifier;
    public final long width;
    public final long height;
    public final long paddingStart;
    public final long paddingEnd;
    public final TextStyle leadingIcon;
    public final long spacing;
    public final TextStyle trailingIcon;
    public final long margin;
    public final String label;
    public final Function0 content;
    /**
     * Captured change flags of the original call; with bit 0 forced on, a captured 6 becomes 7
     * before the update.
     */
    public final int flags;
    /**
     * A second flag word, passed to drawCheckbox after flags.
     */
    public final int extraFlags;

    /**
     * Arguments are stored in the order drawCheckbox takes them and passed back positionally, so
     * same-typed neighbours such as width and height must stay aligned with that call.
     */
    public ContentLambda(boolean enabled, String text, AnnotatedString colors,
                         Function1 onClick, Modifier modifier, long width, long height, long paddingStart,
                         long paddingEnd, TextStyle leadingIcon, long spacing, TextStyle trailingIcon,
                         long margin, String label, Function0 content, int flags, int extraFlags)
    {
        this.enabled = enabled;
        this.text = text;
        this.colors = colors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.leadingIcon = leadingIcon;
        this.spacing = spacing;
        this.trailingIcon = trailingIcon;
        this.margin = margin;
        this.label = label;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        ((Integer) changed).getClass();
        // Only flags gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags. extraFlags is passed as captured, without that
        // bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // Arguments go out in constructor order, with the composer and both updated flag words
        // appended last.
        CheckboxRow.drawCheckbox(enabled, text, colors, onClick,
                modifier, width, height, paddingStart, paddingEnd, leadingIcon,
                spacing, trailingIcon, margin, label, content, (Composer) composer, updatedFlags, updatedExtraFlags);
        // Unit satisfies the Function2 return; drawing is the only effect.
        return Unit.INSTANCE;
    }

}
