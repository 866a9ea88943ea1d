/*
 * Repeats HeaderComposables.ContentBlock when invoked with a Composer, then returns Unit. It
 * passes the stored modifier, horizontal alignment, close type, enabled flag and content lambda.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentBlockLambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final boolean enabled;
    public final CloseType closeType;
    public final Modifier modifier;
    /**
     * Horizontal alignment, passed to ContentBlock as its second argument.
     */
    public final Alignment.Horizontal holder;
    public final int changed;
    /**
     * Defaults mask, forwarded without change.
     */
    public final int defaults;

    public ContentBlockLambda(Modifier modifier, Alignment.Horizontal holder, CloseType closeType, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed, int defaults) {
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
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the changed mask is recomputed, with bit 1 set first, so 8 becomes 9. The int that
        // arrives with the composer is not used.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeaderComposables.ContentBlock(this.modifier, this.holder, this.closeType, this.enabled, this.content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
