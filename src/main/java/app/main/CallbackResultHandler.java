package app.main;

import app.injection2.StopAction;

public final class CallbackResultHandler implements g.b_2 {
    public final StopAction callback;

    public CallbackResultHandler(StopAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object o) {
        g.a_2 result = (g.a_2) o;
        // Runs the callback only for a non-null result whose b is -1.
        if (result != null && result.b == -1) {
            this.callback.invoke();
        }
    }
}
