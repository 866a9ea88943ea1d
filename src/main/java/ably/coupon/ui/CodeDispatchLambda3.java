/*
 * Adapts a TermsAgreementFragment to a two-argument Kotlin function, so Compose can call its
 * renderContent with a composer and freshly computed change flags.
 */
package ably.coupon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CodeDispatchLambda3 implements Function2 {
    public final TermsAgreementFragment target;

    public CodeDispatchLambda3(TermsAgreementFragment target, int $dirty_placeholder) {
        this.target = target;
    }

    /**
     * p1 must be the composer. renderContent takes the composer and then the flags last.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flags come from a fixed constant run through the runtime helper, not from p2, so
        // every call passes the same flags; p1 must be a Composer or the cast throws.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(9);
        this.target.renderContent(composer, $dirty);
        return Unit.INSTANCE;
    }
}
