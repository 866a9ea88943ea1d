/*
 * Calls m() on the decoder only when its listener set f is empty; while any listener is
 * registered, the task does nothing.
 */
package animation.frame;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

public final class StopIfIdleTask implements Runnable {
    public final FrameSeqDecoder owner;

    public StopIfIdleTask(FrameSeqDecoder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FrameSeqDecoder decoder = this.owner;
        if (decoder.f.size() == 0) {
            decoder.m();
        }
    }
}
