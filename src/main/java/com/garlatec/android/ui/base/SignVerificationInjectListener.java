package com.garlatec.android.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garlatec.android.ui.activity.verification.SignVerificationActivity;

/**
 * Injects the sign-up verification activity's members once, when its context becomes available.
 */
public final class SignVerificationInjectListener implements OnContextAvailableListener {
   public final BaseComposeActivity activity;

   public SignVerificationInjectListener(BaseComposeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      BaseComposeActivity hiltActivity = this.activity;
      // The flag is set first, so a repeated callback never injects again.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((SignVerificationInjector) hiltActivity.component()).inject((SignVerificationActivity) hiltActivity);
      }
   }
}
