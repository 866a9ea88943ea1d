/*
 * Runnable that removes one render listener from the decoder's set f; removing an absent listener
 * changes nothing. StopIfIdleTask checks that set's size before calling m().
 */
package animation.frame;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

public final class RemoveFrameListenerTask implements Runnable {
    public final FrameSeqDecoder owner;
    public final com.github.penfeizhou.animation.decode.FrameSeqDecoder.RenderListener listener;

    public RemoveFrameListenerTask(FrameSeqDecoder owner, com.github.penfeizhou.animation.decode.FrameSeqDecoder.RenderListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.f.remove(this.listener);
    }
}
