/*
 * Single injection method that the component exposes for an AblySignUpActivity.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.AblySignUpActivity;

public interface SignUpInjector {
   void inject(AblySignUpActivity activity);
}
