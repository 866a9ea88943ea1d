/*
 * Stores the arguments of one coil3 AsyncImageKt.AsyncImage call and repeats that call each time
 * it is invoked with a Composer. invoke derives two fresh change-flag words from the stored ones,
 * with the lowest bit set on the first only, and passes them after the Composer.
 */
package app.image;

import androidx.compose.ui.Modifier;

import graphics.ColorFilter;

import image.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ContentColor;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Alignment;

public final class AsyncImageContent implements Function2 {
    public final ImageModel model;
    public final String tag;
    public final Modifier modifier;
    public final Function1 onStateChange;
    public final Function1 onSuccess;
    /**
     * painter, transform and contentScale are typed Alignment, ContentColor and ColorFilter, and
     * they go to AsyncImage in this field order.
     */
    public final Alignment painter;
    public final ContentColor transform;
    public final ColorFilter contentScale;
    public final int changedFlags;
    public final int changedFlags2;

    public AsyncImageContent(
            ImageModel model, String tag, Modifier modifier, Function1 onStateChange,
            Function1 onSuccess, Alignment painter, ContentColor transform,
            ColorFilter contentScale, int changedFlags, int changedFlags2) {
        this.model = model;
        this.tag = tag;
        this.modifier = modifier;
        this.onStateChange = onStateChange;
        this.onSuccess = onSuccess;
        this.painter = painter;
        this.transform = transform;
        this.contentScale = contentScale;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // For example, a stored 0 becomes 1 before updateChangedFlags; changedFlags2 gets no extra
        // bit.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The eight stored values go first in constructor order, then the Composer, then the two
        // derived words.
        coil3.compose.AsyncImageKt.AsyncImage(
                this.model, this.tag, this.modifier, this.onStateChange,
                this.onSuccess, this.painter, this.transform, this.contentScale,
                currentComposer, i, i2);
        return Unit.INSTANCE;
    }
}
