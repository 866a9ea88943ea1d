package verificationbase;

import app.injection.InjectingComposeActivity;

import com.garlatec.android.ui.activity.verification.SignInVerificationActivity;

/**
 * The injecting base of the sign-in verification activity: injects it through the activity component's
 * {@link SignInVerificationInjector} (the rest is {@link InjectingComposeActivity}'s).
 */
public abstract class BaseSignInComposeActivity extends InjectingComposeActivity {
   @Override
   protected void inject(Object component) {
      ((SignInVerificationInjector) component).inject((SignInVerificationActivity) this);
   }
}
