/*
 * Function0 that returns the current value of the captured State, cast to TextFieldValueState,
 * each time it is invoked.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.AblySignUpActivity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import verification.TextFieldValueState;

public final class SignUpViewModelFactoryGetter implements Function0 {
   public final State $factoryPromise$delegate;

   public SignUpViewModelFactoryGetter(MutableState delegate) {
      this.$factoryPromise$delegate = delegate;
   }

   @Override
   public final Object invoke() {
      int ignored = AblySignUpActivity.DEFAULT_VALUE;
      // The value is read on each call, not at construction. A non-null value of another type
      // fails the cast.
      return (TextFieldValueState)this.$factoryPromise$delegate.getValue();
   }
}
