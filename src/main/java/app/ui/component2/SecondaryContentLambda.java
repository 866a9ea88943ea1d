/*
 * Captures the arguments of one CouponConsentCheckbox.ConsentCheckbox call so Compose can rerun it
 * on recomposition. invoke unboxes the changed argument only as a null check, derives new flag
 * words from the captured ones and calls the checkbox again with the supplied composer.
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

public final class SecondaryContentLambda implements Function2
{

    public final boolean enabled;
    public final AnnotatedString colors;
    public final Function1 onClick;
    public final Modifier modifier;
    public final long width;
    public final long height;
    public final TextStyle leadingIcon;
    public final long spacing;
    public final TextStyle trailingIcon;
    public final long margin;
    public final String label;
    public final Function0 content;
    /**
     * Captured change flags; bit 0 is set before updating, so 4 becomes 5 while an already odd
     * value such as 5 stays 5.
     */
    public final int flags;
    public final int extraFlags;

    /**
     * Same parameter list as ContentLambda less text, paddingStart and paddingEnd; the order
     * matches the ConsentCheckbox call in invoke.
     */
    public SecondaryContentLambda(boolean enabled, AnnotatedString colors,
                                  Function1 onClick, Modifier modifier, long width, long height,
                                  TextStyle leadingIcon, long spacing, TextStyle trailingIcon, long margin,
                                  String label, Function0 content, int flags, int extraFlags)
    {
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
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
        // Only flags gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags. extraFlags is passed as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // Arguments go back positionally, with the composer and the two updated flag words last.
        CouponConsentCheckbox.ConsentCheckbox(enabled, colors, onClick,
                modifier, width, height, leadingIcon, spacing, trailingIcon,
                margin, label, content, (Composer) composer, updatedFlags, updatedExtraFlags);
        // Returns Unit; the call is run for its drawing effect.
        return Unit.INSTANCE;
    }

}
