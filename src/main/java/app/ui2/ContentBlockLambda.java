package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ContentBlock with the captured arguments and the supplied composer.
 */
public final class ContentBlockLambda implements Function2 {
    public final w2.b_2 content;
    public final boolean enabled;
    public final CloseType closeType;
    public final Modifier modifier;
    public final a3.d_2.b_2 holder;
    public final int changed;
    public final int defaults;

    public ContentBlockLambda(Modifier modifier, a3.d_2.b_2 holder, CloseType closeType, boolean enabled, w2.b_2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.holder = holder;
        this.closeType = closeType;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Number) changedArg).intValue();
        // The low bit is set on the captured flags; the incoming changed argument is ignored.
        int updatedChanged = o2.m2_2.a(this.changed | 1);
        // defaults is passed through unmodified.
        HeaderComposables.ContentBlock(this.modifier, this.holder, this.closeType, this.enabled, this.content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
