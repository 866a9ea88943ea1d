/*
 * Clears the pass count e and the stop flag q, and sets index d to -1 so that the next increment
 * in FrameAdvanceRunnable lands on frame 0.
 */
package animation.frame;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

public final class ResetPlaybackTask implements Runnable {
    public final FrameSeqDecoder owner;

    public ResetPlaybackTask(FrameSeqDecoder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FrameSeqDecoder decoder = this.owner;
        decoder.e = 0;
        decoder.d = -1;
        decoder.q = false;
    }
}
