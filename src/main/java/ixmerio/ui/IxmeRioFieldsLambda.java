/*
 * Stores every argument renderFeedItem takes, so a Compose host can draw the feed item card again
 * later by invoking this with a Composer.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IxmeRioFieldsLambda implements Function2 {
    public final String title;
    public final int width;
    public final int height;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String label;
    /**
     * changedFlags is OR-ed with 1 before use, and defaultFlags is passed unchanged as the final
     * argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public IxmeRioFieldsLambda(String str, int i, int i2, boolean z, Function0 function0, Function0 function02, String str2, int i3, int i4) {
        this.title = str;
        this.width = i;
        this.height = i2;
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.label = str2;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: changedFlags 6 becomes 6 | 1 = 7 before updateChangedFlags. The flags argument
        // to invoke is ignored after its cast, and the strings and sizes go through untouched.
        FeedItemCard.renderFeedItem(this.title, this.width, this.height, this.enabled, this.onClick, this.onLongClick, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
