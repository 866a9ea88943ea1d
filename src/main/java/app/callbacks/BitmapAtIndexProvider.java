/*
 * Returns a BitmapHolder for the list entry at the index held in a Compose state, and reads the
 * index again on each call.
 */
package app.callbacks;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import graphics.BitmapHolder;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class BitmapAtIndexProvider implements Function0 {
    public final List bitmaps;
    public final State indexState;

    public BitmapAtIndexProvider(List list, MutableState mutableState) {
        this.bitmaps = list;
        this.indexState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int intValue = ((Number) this.indexState.getValue()).intValue();
        // getOrNull yields null for a negative or out-of-range index, such as 3 in a three-item
        // list, and then null is returned.
        Bitmap bitmap = (Bitmap) CollectionsKt.getOrNull(this.bitmaps, intValue);
        if (bitmap != null) {
            return new BitmapHolder(bitmap);
        }
        return null;
    }
}
