package animation.frame;

import animation.frame.b_2;

public final class AddFrameListenerTask implements Runnable {
    public final b_2 owner;
    public final dy.a_2 listener;

    public AddFrameListenerTask(b_2 owner, dy.a_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Adding the same listener twice has no effect because f is a set.
        this.owner.f.add(this.listener);
    }
}
