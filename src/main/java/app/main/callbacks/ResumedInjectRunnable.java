/*
 * Deferred task that calls the delegate's superclass onResume only if the activity is still
 * resumed when the task runs. A pause or destroy between posting and running skips the call.
 */
package app.main.callbacks;

import androidx.lifecycle.Lifecycle;

import com.garlatec.android.ui.activity.main.AblyReactActivity;

public final class ResumedInjectRunnable implements Runnable {
    public final AblyReactActivity $this_createReactActivityDelegate;
    public final AblyReactActivity$createReactActivityDelegate$1 this$0;

    public ResumedInjectRunnable(AblyReactActivity$createReactActivityDelegate$1 ablyReactActivity$createReactActivityDelegate$1, AblyReactActivity ablyReactActivity) {
        this.$this_createReactActivityDelegate = ablyReactActivity;
        this.this$0 = ablyReactActivity$createReactActivityDelegate$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // isAtLeast(RESUMED) holds only in the RESUMED state, since it is the highest lifecycle
        // state.
        if (this.$this_createReactActivityDelegate.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            AblyReactActivity$createReactActivityDelegate$1.callSuperOnResume(this.this$0);
        }
    }
}
