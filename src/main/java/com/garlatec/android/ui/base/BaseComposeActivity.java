package com.garlatec.android.ui.base;

import app.injection.InjectingComposeActivity;

import com.garlatec.android.ui.activity.verification.SignVerificationActivity;

/**
 * The injecting base of the sign-up verification activity: injects it through the activity component's
 * {@link SignVerificationInjector} (the rest is {@link InjectingComposeActivity}'s).
 */
public abstract class BaseComposeActivity extends InjectingComposeActivity {
   @Override
   protected void inject(Object component) {
      ((SignVerificationInjector) component).inject((SignVerificationActivity) this);
   }
}
