/*
 * Replays GoodsListActivity.renderContent with the captured Bundle and the Composer supplied to
 * invoke, always passing updateChangedFlags(1) as the changed flags.
 */
package app.ui.activity;

import android.os.Bundle;

import com.garlatec.android.ui.activity.relatedgoods.GoodsListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsListContentLambda implements Function2 {
   public final GoodsListActivity activity;
   /**
    * Passed through without inspection, so any null handling is left to renderContent.
    */
   public final Bundle savedState;

   public GoodsListContentLambda(GoodsListActivity activity, Bundle savedState, int changed) {
      this.activity = activity;
      this.savedState = savedState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Throws ClassCastException if the argument is not a Composer.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int defaultId = GoodsListActivity.DEFAULT_ID;
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      this.activity.renderContent(this.savedState, composer, flags);
      return Unit.INSTANCE;
   }
}
