/*
 * Runnable that adds one render listener to the decoder's set f when it runs. FrameAdvanceRunnable
 * walks that same set after every frame, so a listener added here receives each later frame's
 * buffer; adding one already present changes nothing.
 */
package animation.frame;

import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

public final class AddFrameListenerTask implements Runnable {
    public final FrameSeqDecoder owner;
    public final com.github.penfeizhou.animation.decode.FrameSeqDecoder.RenderListener listener;

    public AddFrameListenerTask(FrameSeqDecoder owner, com.github.penfeizhou.animation.decode.FrameSeqDecoder.RenderListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.owner.f.add(this.listener);
    }
}
