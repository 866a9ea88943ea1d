package app.ui.summary;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.entity.summary.Summary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SummaryContentLambda implements Function2
{
    public final Summary summary;
    public final Modifier modifier;
    public final int flags;

    public SummaryContentLambda(Summary summary, Modifier modifier, int flags)
    {
        this.summary = summary;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        ((Integer) changed).getClass();
        // The changed argument is only unboxed as a null check. The captured flags, with bit 0
        // set, are passed through RecomposeScopeImplKt.updateChangedFlags instead.
        SummaryItemKt.SummaryItem(summary, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
