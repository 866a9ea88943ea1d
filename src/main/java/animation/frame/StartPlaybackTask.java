/*
 * Runnable that calls g() on the decoder, stores the sample size in i, passes a.a() through c, j
 * and e in turn, and then calls f() only when loop is true. An IOException anywhere in that chain
 * is printed, and f() is skipped.
 */
package animation.frame;

import java.io.IOException;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

public final class StartPlaybackTask implements Runnable {
    public final FrameSeqDecoder owner;
    public final int sampleSize;
    public final boolean loop;

    public StartPlaybackTask(FrameSeqDecoder owner, int sampleSize, boolean loop) {
        this.owner = owner;
        this.sampleSize = sampleSize;
        this.loop = loop;
    }

    @Override
    public final void run() {
        FrameSeqDecoder decoder = this.owner;
        int sampleSize = this.sampleSize;
        boolean loop = this.loop;
        decoder.g();
        try {
            // FrameAdvanceRunnable divides sizes by i as integers, so a sample size of zero would
            // make those divisions throw.
            decoder.i = sampleSize;
            decoder.e(decoder.j(decoder.c(decoder.a.a())));
            if (loop) {
                decoder.f();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
