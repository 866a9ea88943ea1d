/*
 * Compose content callback that draws the AblyAccountInfoActivity screen. It calls renderContent
 * with the captured saved-instance Bundle and the composer passed to invoke. It returns Unit after
 * each call.
 */
package pellatra;

import android.os.Bundle;

import com.garlatec.android.ui.activity.sign.AblyAccountInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class AccountInfoLambda implements Function2 {
   public final AblyAccountInfoActivity $activity;
   public final Bundle $savedInstanceState;

   /**
    * Keeps the activity and the Bundle; the third argument is not stored.
    */
   public AccountInfoLambda(AblyAccountInfoActivity activity, Bundle savedInstanceState, int changed) {
      this.$activity = activity;
      this.$savedInstanceState = savedInstanceState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // invoke needs a Composer as its first argument and an Integer as its second; arguments of
      // any other type fail the casts.
      byte changedFlag = 1;
      ((Number)(Integer)changedArg).intValue();
      Composer composer = (Composer)composerArg;
      int ignored = AblyAccountInfoActivity.launchCount;
      // Always passes flag 1 through RecomposeScopeImplKt.updateChangedFlags; the incoming changed value is not used.
      this.$activity.renderContent(this.$savedInstanceState, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlag));
      return Unit.INSTANCE;
   }
}
