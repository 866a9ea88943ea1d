/*
 * Single injection method that the component exposes for an AblyEmailVerificationActivity.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.AblyEmailVerificationActivity;

public interface EmailVerificationInjector {
   void inject(AblyEmailVerificationActivity activity);
}
