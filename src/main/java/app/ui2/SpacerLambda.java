package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays AppProviders.Providers; the field named modifier holds the content argument passed in.
 */
public final class SpacerLambda implements Function2 {
    public final w2.b_2 modifier;
    public final int changed;

    public SpacerLambda(w2.b_2 content, int changed) {
        this.modifier = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Number) changedArg).intValue();
        // Low bit set on the captured flags; changedArg is ignored.
        int updatedChanged = o2.m2_2.a(this.changed | 1);
        AppProviders.Providers(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
