/*
 * Single injection method that the component exposes for a RegisterPasswordActivity.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.RegisterPasswordActivity;

public interface RegisterPasswordInjector {
   void inject(RegisterPasswordActivity activity);
}
