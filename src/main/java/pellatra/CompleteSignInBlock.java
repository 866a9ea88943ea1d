package pellatra;

import android.content.Context;

import com.garlatec.android.ui.activity.sign.AblyAccountInfoActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the account info activity once its context is available (the listener its injecting base
 * registers in its constructor).
 */
public final class CompleteSignInBlock implements OnContextAvailableListener {
   public final AccountInfoHiltActivity activity;

   public CompleteSignInBlock(AccountInfoHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      AccountInfoHiltActivity hiltActivity = this.activity;
      // The flag is set first, so a repeated callback never injects again; the component must
      // implement AccountInfoInjector.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((AccountInfoInjector) hiltActivity.component()).injectAccountInfo((AblyAccountInfoActivity) hiltActivity);
      }
   }
}
