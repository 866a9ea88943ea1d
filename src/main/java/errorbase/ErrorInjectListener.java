package errorbase;

import android.content.Context;

import com.garlatec.android.ui.activity.error.ErrorActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ErrorInjectListener implements OnContextAvailableListener {
   public final ErrorBaseActivity activity;

   public ErrorInjectListener(ErrorBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      ErrorBaseActivity hiltActivity = this.activity;
      // Flag is set first, so a repeated callback never injects again; the component must
      // implement ErrorActivityInjector.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((ErrorActivityInjector)hiltActivity.component()).injectErrorActivity((ErrorActivity)hiltActivity);
      }

   }
}
