/*
 * Re-runs AwardsComponents.AwardContent for one captured GoodsAward and modifier, using the
 * Composer from invoke and passing 1 through updateChangedFlags.
 */
package awards;

import com.meltatec.feature.ably.domain.entity.GoodsAward;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsAwardCallback implements Function2 {
   public final GoodsAward award;
   public final Modifier modifier;

   /**
    * flags is not kept, and the award is fixed for the life of the instance.
    */
   public GoodsAwardCallback(GoodsAward award, Modifier modifier, int flags) {
      this.award = award;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument is unboxed but not used.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      AwardsComponents.AwardContent(this.award, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
