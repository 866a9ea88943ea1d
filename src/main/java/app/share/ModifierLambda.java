package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose restart callback that renders RewardShareSubtitle again with the captured modifier.
 */
public final class ModifierLambda implements Function2 {
   public final d_2 modifier;

   public ModifierLambda(d_2 modifier, int changed) {
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j_2 composer = (j_2)composerArg;
      ((Integer)changedArg).intValue();
      // The flags always come from the constant 1.
      int flags = m2_2.a(1);
      RewardShareSubtitleKt.RewardShareSubtitle(this.modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
