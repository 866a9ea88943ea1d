/*
 * Re-invokes FolderGoodsEditScreenKt.FolderGoodsEditContent with the index, the five callbacks,
 * the tracker and the modifier captured at construction, plus the Composer supplied by Compose.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.channel2.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ItemContentLambda implements Function2 {
    public final int itemIndex;
    public final Function0 onClick;
    /**
     * An AnalyticsTracker, forwarded third, between onClick and onLongClick.
     */
    public final AnalyticsTracker itemKey;
    public final Function0 onLongClick;
    public final Function1 onSelect;
    /**
     * onDismiss and onConfirm share the type Function0, so mixing up their order at construction
     * still compiles.
     */
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Modifier modifier;
    /**
     * Flags from the original call. They are kept here and reused each time the content is
     * re-invoked.
     */
    public final int changedFlags;

    public ItemContentLambda(int itemIndex, Function0 onClick, AnalyticsTracker itemKey, Function0 onLongClick, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, Modifier modifier, int changedFlags) {
        this.itemIndex = itemIndex;
        this.onClick = onClick;
        this.itemKey = itemKey;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // The low bit is forced on before updateChangedFlags runs. For example, changedFlags 4
        // becomes 4 | 1 = 5, and 5 stays 5.
        FolderGoodsEditScreenKt.FolderGoodsEditContent(this.itemIndex, this.onClick, this.itemKey, this.onLongClick, this.onSelect, this.onDismiss, this.onConfirm, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
