/*
 * Base for one animation frame. It holds the source reader, position, size and delay that
 * FrameAdvanceRunnable reads to schedule and clear frames, and leaves drawing to subclasses.
 */
package animation.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class FrameDrawer<R extends com.github.penfeizhou.animation.io.Reader, W extends com.github.penfeizhou.animation.io.Writer> {
    public final Rect bounds = new Rect();
    public final Rect dirtyBounds = new Rect();
    public int delay;
    public int height;
    public int left;
    public final R source;
    public int top;
    public int width;

    public FrameDrawer(R source) {
        this.source = source;
    }

    /**
     * reusedBitmap is null when the frame's width or height is not positive.
     */
    public abstract Bitmap drawFrame(Canvas canvas, Paint paint, int sampleSize, Bitmap reusedBitmap, com.github.penfeizhou.animation.io.Writer writer);
}
