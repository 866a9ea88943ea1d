/*
 * Repeats trackComposition for a captured ManagedSpan and composable lambda. It passes the
 * Composer given to invoke and a changed word derived from the stored one.
 */
package app.ui.draw;

import app.tracing.ManagedSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeContentRenderer implements Function2 {
    public final ManagedSpan context;
    public final ComposableLambdaImpl scope;
    public final int changedFlags;

    public ComposeContentRenderer(ManagedSpan context, ComposableLambdaImpl scope, int changedFlags) {
        this.context = context;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Number) flags).intValue();
        // OR-ing sets only bit 0, so a stored 2 becomes 3 and an odd value stays as it is before
        // RecomposeScopeImplKt.updateChangedFlags normalizes it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ComposeTracingKt.trackComposition(context, scope, c, changed);
        return Unit.INSTANCE;
    }
}
