package pellatra;

import activitycore.ActivityResultOwner;

import com.garlatec.android.ui.activity.sign.AblySignUpActivity;

import contextaware.OnContextAvailableListener;

public final class SignUpInjectListener implements OnContextAvailableListener {
   public final SignUpHiltActivity activity;

   public SignUpInjectListener(SignUpHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(ActivityResultOwner owner) {
      SignUpHiltActivity hiltActivity = this.activity;
      // Flag is set first, so a repeated callback never injects again; the component must
      // implement SignUpInjector.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((SignUpInjector)hiltActivity.component()).inject((AblySignUpActivity)hiltActivity);
      }

   }
}
