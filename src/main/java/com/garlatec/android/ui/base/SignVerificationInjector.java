package com.garlatec.android.ui.base;

import com.garlatec.android.ui.activity.verification.SignVerificationActivity;

/**
 * The dependency component must implement this, or the inject listener's cast throws.
 */
public interface SignVerificationInjector {
   void inject(SignVerificationActivity activity);
}
