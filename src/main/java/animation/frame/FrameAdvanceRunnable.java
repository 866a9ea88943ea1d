/*
 * Self-rescheduling step of a frame-sequence decoder. Each run checks stop and loop conditions,
 * then moves index d through the frames in c, wrapping to 0 and counting passes in e. It redraws
 * into a bitmap restored from and saved back to buffer m, posts itself on b after the frame's
 * delay, and hands m to each listener in f. Returning early without posting ends the cycle.
 */
package animation.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashSet;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

public final class FrameAdvanceRunnable implements Runnable {
    public final FrameSeqDecoder decoder;

    public FrameAdvanceRunnable(FrameSeqDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void run() {
        FrameSeqDecoder decoder = this.decoder;
        // When g is set, the run ends without calling m() or reposting.
        if (decoder.g.get()) {
            return;
        }
        if (!decoder.h() || decoder.c.size() == 0) {
            decoder.m();
            return;
        }
        int loopLimit = decoder.v;
        // Example with v=2 and 3 frames: the run after frame 2 of the second pass (e=1, d=2) sets
        // q and stops, so exactly two passes play; v of 0 or less never stops here.
        if (loopLimit > 0 && ((loopLimit - 1 < decoder.e || (loopLimit - 1 == decoder.e && decoder.d >= decoder.c.size() - 1)) && decoder.v > 0)) {
            decoder.q = true;
            decoder.m();
            return;
        }
        long startTime = System.currentTimeMillis();
        int nextIndex = decoder.d + 1;
        decoder.d = nextIndex;
        if (nextIndex >= decoder.c.size()) {
            decoder.d = 0;
            decoder.e++;
        }
        int currentIndex = decoder.d;
        ArrayList frames = decoder.c;
        FrameDrawer frame = null;
        if (currentIndex >= 0 && currentIndex < frames.size()) {
            frame = (FrameDrawer) frames.get(currentIndex);
        }
        long delay = 0;
        if (frame != null) {
            // Without a positive-size n, the index still advances and only the delay is applied.
            if (decoder.n != null && decoder.n.width() > 0 && decoder.n.height() > 0) {
                Bitmap bitmap = decoder.i(decoder.n.width() / decoder.i, decoder.n.height() / decoder.i);
                if (bitmap != null) {
                    Canvas canvas = (Canvas) decoder.l.get(bitmap);
                    if (canvas == null) {
                        canvas = new Canvas(bitmap);
                        decoder.l.put(bitmap, canvas);
                    }
                    ((Buffer) decoder.m).rewind();
                    bitmap.copyPixelsFromBuffer(decoder.m);
                    int frameIndex = decoder.d;
                    if (frameIndex == 0) {
                        if (decoder.y) {
                            // SRC replaces pixels instead of blending, so frame 0 starts from
                            // fully transparent or from colour z.
                            canvas.drawColor(0, PorterDuff.Mode.SRC);
                        } else {
                            canvas.drawColor(decoder.z, PorterDuff.Mode.SRC);
                        }
                    } else {
                        FrameDrawer previous = (FrameDrawer) decoder.c.get(frameIndex - 1);
                        // clear the previous frame's region before drawing the next one
                        if (previous instanceof com.github.penfeizhou.animation.webp.decode.AnimationFrame && ((com.github.penfeizhou.animation.webp.decode.AnimationFrame) previous).disposalMethod) {
                            int prevLeft = previous.left;
                            float two = 2;
                            float scaledLeft = prevLeft * two;
                            float sampleSize = decoder.i;
                            int prevTop = previous.top;
                            // Example: left=10, top=5, width=40, height=20, i=2 gives the rect
                            // (10, 5, 30, 15); left and top are doubled before dividing, width and
                            // height are not.
                            canvas.drawRect(scaledLeft / sampleSize, (prevTop * two) / sampleSize, ((prevLeft * 2) + previous.width) / sampleSize, ((prevTop * 2) + previous.height) / sampleSize, decoder.t);
                        }
                    }
                    Bitmap frameBitmap = null;
                    int frameWidth = frame.width;
                    if (frameWidth > 0 && frame.height > 0) {
                        frameBitmap = decoder.i(frameWidth / decoder.i, frame.height / decoder.i);
                    }
                    decoder.k(frame.drawFrame(canvas, decoder.u, decoder.i, frameBitmap, decoder.n()));
                    decoder.k(frameBitmap);
                    ((Buffer) decoder.m).rewind();
                    bitmap.copyPixelsToBuffer(decoder.m);
                    decoder.k(bitmap);
                }
            }
            delay = frame.delay;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Example: a 100 ms delay with 30 ms spent drawing reposts after 70 ms, and drawing longer
        // than 100 ms reposts at once.
        decoder.b.postDelayed(this, Math.max(0L, delay - elapsed));
        for (com.github.penfeizhou.animation.decode.FrameSeqDecoder.RenderListener listener : (HashSet<com.github.penfeizhou.animation.decode.FrameSeqDecoder.RenderListener>) decoder.f) {
            listener.a(decoder.m);
        }
    }
}
