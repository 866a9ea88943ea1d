/*
 * Blurs the bitmap of the currently selected page and wraps it in a BitmapResult, returning null
 * when there is nothing to blur.
 */
package app.callbacks;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.media.BitmapKt;
import graphics.BitmapResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class BitmapBlurAction implements Function0 {

    public final List bitmaps;

    public final State selectedPage;

    public BitmapBlurAction(List bitmaps, MutableState selectedPage) {
        this.bitmaps = bitmaps;
        this.selectedPage = selectedPage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The page index must lie within bitmaps, since List.get throws for an index outside the
        // list.
        int position = ((Number) this.selectedPage.getValue()).intValue();
        Bitmap bitmap = (Bitmap) this.bitmaps.get(position);
        // A null entry and a null result from BitmapKt.blur both end in a null return.
        if (bitmap != null) {
            Bitmap bitmapBlur = BitmapKt.blur(bitmap, 24);
            if (bitmapBlur != null) {
                return new BitmapResult(bitmapBlur);
            }
        }
        return null;
    }
}
