package verificationbase;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garlatec.android.ui.activity.verification.SignInVerificationActivity;

/**
 * Injects the sign-in verification activity's members once, when its context becomes available.
 */
public final class SignInVerificationInjectListener implements OnContextAvailableListener {
   public final BaseSignInComposeActivity activity;

   public SignInVerificationInjectListener(BaseSignInComposeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      BaseSignInComposeActivity hiltActivity = this.activity;
      // The flag is set first, so a repeated callback never injects again.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((SignInVerificationInjector) hiltActivity.component()).inject((SignInVerificationActivity) hiltActivity);
      }
   }
}
