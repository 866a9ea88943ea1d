package animation.frame;

import animation.frame.b_2;

public final class ResetPlaybackTask implements Runnable {
    public final b_2 owner;

    public ResetPlaybackTask(b_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        b_2 decoder = this.owner;
        decoder.e = 0;
        // Setting d to -1 makes the next advance land on frame 0.
        decoder.d = -1;
        decoder.q = false;
    }
}
