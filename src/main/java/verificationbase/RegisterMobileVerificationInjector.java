package verificationbase;

import com.garlatec.android.ui.activity.verification.RegisterMobileVerificationActivity;

/**
 * The dependency component must implement this, or the inject listener's cast throws.
 */
public interface RegisterMobileVerificationInjector {
   void inject(RegisterMobileVerificationActivity activity);
}
