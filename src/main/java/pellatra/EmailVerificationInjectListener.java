/*
 * Listener that injects its EmailVerificationHiltActivity at most once, when the context becomes
 * available.
 */
package pellatra;

import android.content.Context;

import com.garlatec.android.ui.activity.sign.AblyEmailVerificationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EmailVerificationInjectListener implements OnContextAvailableListener {
   public final EmailVerificationHiltActivity activity;

   public EmailVerificationInjectListener(EmailVerificationHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      EmailVerificationHiltActivity hiltActivity = this.activity;
      if (!hiltActivity.injected) {
         // The flag is set before injecting, so later dispatches skip this block even if inject
         // throws. Both casts throw unless the component implements EmailVerificationInjector and
         // the activity is an AblyEmailVerificationActivity.
         hiltActivity.injected = true;
         ((EmailVerificationInjector)hiltActivity.component()).inject((AblyEmailVerificationActivity)hiltActivity);
      }

   }
}
