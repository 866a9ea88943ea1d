package app.ui.component2;

import androidx.compose.ui.Modifier;

import k4.b_2;
import k4.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Holds every argument of one ConsentCheckbox call. Unlike ContentLambda, it carries no text
 * argument.
 */
public final class SecondaryContentLambda implements Function2
{

    public final boolean enabled;
    public final b_2 colors;
    public final Function1 onClick;
    public final Modifier modifier;
    public final long width;
    public final long height;
    public final n0_2 leadingIcon;
    public final long spacing;
    public final n0_2 trailingIcon;
    public final long margin;
    public final String label;
    public final Function0 content;
    public final int flags;
    public final int extraFlags;

    public SecondaryContentLambda(boolean enabled, b_2 colors,
                                  Function1 onClick, Modifier modifier, long width, long height,
                                  n0_2 leadingIcon, long spacing, n0_2 trailingIcon, long margin,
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
        // Only flags gets bit 0 set before m2_2.a. extraFlags is passed as captured.
        int updatedFlags = m2_2.a(flags | 1);
        int updatedExtraFlags = m2_2.a(this.extraFlags);
        // The argument order must match ConsentCheckbox exactly, since adjacent long parameters
        // would accept a swap silently.
        CouponConsentCheckbox.ConsentCheckbox(enabled, colors, onClick,
                modifier, width, height, leadingIcon, spacing, trailingIcon,
                margin, label, content, (j_2) composer, updatedFlags, updatedExtraFlags);
        return Unit.INSTANCE;
    }

}
