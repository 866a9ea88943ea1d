package animation.frame;

import animation.frame.b_2;

public final class RemoveFrameListenerTask implements Runnable {
    public final b_2 owner;
    public final dy.a_2 listener;

    public RemoveFrameListenerTask(b_2 owner, dy.a_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Removing a listener that was never added does nothing.
        this.owner.f.remove(this.listener);
    }
}
