package animation.frame;

import animation.frame.b_2;

public final class StopIfIdleTask implements Runnable {
    public final b_2 owner;

    public StopIfIdleTask(b_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        b_2 decoder = this.owner;
        // Playback stops only when no listeners remain.
        if (decoder.f.size() == 0) {
            decoder.m();
        }
    }
}
