/*
 * No-argument callback that opens the date picker on the activity's BirthDateViewModel. The view
 * model is read from completeViewModelHolder at call time, and each call returns Unit. The
 * holder's value must be a BirthDateViewModel, or the cast throws.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.AblyCompleteSignUpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import signup.BirthDateViewModel;

public final class CompleteSignUpFinishLambda implements Function0 {
   public final AblyCompleteSignUpActivity $activity;

   public CompleteSignUpFinishLambda(AblyCompleteSignUpActivity activity) {
      this.$activity = activity;
   }

   @Override
   public final Object invoke() {
      int ignored = AblyCompleteSignUpActivity.UNUSED_INDEX;
      ((BirthDateViewModel)this.$activity.completeViewModelHolder.getValue()).showDatePicker();
      return Unit.INSTANCE;
   }
}
