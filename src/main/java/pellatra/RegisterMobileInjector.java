/*
 * Single injection method that the component exposes for a RegisterMobileActivity.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.RegisterMobileActivity;

public interface RegisterMobileInjector {
   void inject(RegisterMobileActivity activity);
}
