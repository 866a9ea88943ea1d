/*
 * Captures the arguments of a ChunkedGrid.INSTANCE.Grid call: a list of items, a modifier,
 * horizontal and vertical spacing, a column count and per-item content. It replays that call with
 * a supplied Composer. Two flag words are kept; flags is adjusted before the call, while
 * extraFlags is forwarded untouched.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ListItemsContent
        implements Function2 {
    public final int extraFlags;

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Sets bit 0 on the captured flags before RecomposeScopeImplKt adjusts them; the changed argument
        // from the caller is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Example: stored flags 4 and extraFlags 0 reach Grid as updateChangedFlags(5) and 0.
        ChunkedGrid.INSTANCE.Grid(this.items, this.modifier, this.horizontalSpacing, this.verticalSpacing, this.columns, this.content, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }

    /**
     * The list and the content lambda are held by reference, so later changes to that same list
     * object show up on the next invocation.
     */
    public ListItemsContent(List items, Modifier modifier, float horizontalSpacing, float verticalSpacing, int columns, ComposableLambda content, int flags, int extraFlags) {
        this.items = items;
        this.modifier = modifier;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.columns = columns;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public final int flags;
    public final List items;
    public final Modifier modifier;

    public final float horizontalSpacing;

    public final float verticalSpacing;
    public final int columns;

    public final ComposableLambda content;
}
