/*
 * Listener that injects its SignHiltActivity at most once, when the context becomes available.
 */
package pellatra;

import android.content.Context;

import com.garlatec.android.ui.activity.sign.AblySignActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SignInjectListener implements OnContextAvailableListener {
   public final SignHiltActivity activity;

   public SignInjectListener(SignHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      SignHiltActivity hiltActivity = this.activity;
      if (!hiltActivity.injected) {
         // The flag is set before injecting, so later dispatches skip this block even if inject
         // throws. Both casts throw unless the component implements SignInjector and the activity
         // is an AblySignActivity.
         hiltActivity.injected = true;
         ((SignInjector)hiltActivity.component()).inject((AblySignActivity)hiltActivity);
      }

   }
}
