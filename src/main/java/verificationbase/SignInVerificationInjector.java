package verificationbase;

import com.garlatec.android.ui.activity.verification.SignInVerificationActivity;

/**
 * The dependency component must implement this, or the inject listener's cast throws.
 */
public interface SignInVerificationInjector {
   void inject(SignInVerificationActivity activity);
}
