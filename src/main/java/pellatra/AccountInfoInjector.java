/*
 * Declares the component's injection method for an AblyAccountInfoActivity.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.AblyAccountInfoActivity;

public interface AccountInfoInjector {
   void injectAccountInfo(AblyAccountInfoActivity activity);
}
