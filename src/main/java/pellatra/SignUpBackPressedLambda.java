/*
 * Back-press callback that passes one back event on to the dispatcher's other handling. It does
 * this by disabling its own OnBackPressedCallback for the length of the onBackPressed call.
 */
package pellatra;

import androidx.activity.OnBackPressedCallback;

import com.garlatec.android.ui.activity.sign.AblySignUpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpBackPressedLambda implements Function0 {
   public final OnBackPressedCallback $callback;
   public final AblySignUpActivity this$0;

   public SignUpBackPressedLambda(OnBackPressedCallback callback, AblySignUpActivity activity) {
      this.$callback = callback;
      this.this$0 = activity;
   }

   @Override
   public final Object invoke() {
      int ignored = AblySignUpActivity.DEFAULT_VALUE;
      OnBackPressedCallback callback = this.$callback;
      // Disable this callback so the dispatcher falls through to the default back handling.
      callback.setEnabled(false);
      this.this$0.getOnBackPressedDispatcher().onBackPressed();
      // The callback is re-enabled so that the next back press reaches it again. If onBackPressed
      // throws, the callback stays disabled.
      callback.setEnabled(true);
      return Unit.INSTANCE;
   }
}
