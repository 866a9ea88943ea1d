/*
 * Single injection method that the component exposes for an AblyCompleteSignUpActivity.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.AblyCompleteSignUpActivity;

public interface CompleteSignUpInjector {
   void inject(AblyCompleteSignUpActivity activity);
}
