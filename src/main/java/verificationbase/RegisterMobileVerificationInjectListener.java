package verificationbase;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garlatec.android.ui.activity.verification.RegisterMobileVerificationActivity;

/**
 * Injects the mobile registration verification activity's members once, when its context becomes available.
 */
public final class RegisterMobileVerificationInjectListener implements OnContextAvailableListener {
   public final BaseComposeActivity activity;

   public RegisterMobileVerificationInjectListener(BaseComposeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      BaseComposeActivity hiltActivity = this.activity;
      // The flag is set first, so a repeated callback never injects again.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((RegisterMobileVerificationInjector) hiltActivity.component()).inject((RegisterMobileVerificationActivity) hiltActivity);
      }
   }
}
