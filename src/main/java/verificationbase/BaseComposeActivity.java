package verificationbase;

import app.injection.InjectingComposeActivity;

import com.garlatec.android.ui.activity.verification.RegisterMobileVerificationActivity;

/**
 * The injecting base of the mobile registration verification activity: injects it through the activity
 * component's {@link RegisterMobileVerificationInjector} (the rest is {@link InjectingComposeActivity}'s).
 */
public abstract class BaseComposeActivity extends InjectingComposeActivity {
   @Override
   protected void inject(Object component) {
      ((RegisterMobileVerificationInjector) component).inject((RegisterMobileVerificationActivity) this);
   }
}
