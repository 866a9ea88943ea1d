/*
 * Single injection method that the component exposes for an AblySignActivity.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.AblySignActivity;

public interface SignInjector {
   void inject(AblySignActivity activity);
}
