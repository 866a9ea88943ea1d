package pellatra;

import android.content.Context;

import com.garlatec.android.ui.activity.sign.AblyCompleteSignUpActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the sign-up completion activity once its context is available (the listener its injecting
 * base registers in its constructor).
 */
public final class CompleteSignUpInjectListener implements OnContextAvailableListener {
   public final CompleteSignUpHiltActivity activity;

   public CompleteSignUpInjectListener(CompleteSignUpHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      CompleteSignUpHiltActivity hiltActivity = this.activity;
      // The flag is set first, so a repeated callback never injects again; the component must
      // implement CompleteSignUpInjector.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((CompleteSignUpInjector) hiltActivity.component()).inject((AblyCompleteSignUpActivity) hiltActivity);
      }
   }
}
