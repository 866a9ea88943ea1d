package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import o2.j_2;
import o2.m2_2;

/**
 * Compose restart callback for AiContentShareBanner.
 */
public final class ButtonLambda implements Function2 {
   public final Function0 onClick;
   public final d_2 modifier;

   /**
    * The constructor takes modifier before onClick, and the call below passes flags first.
    */
   public ButtonLambda(int changed, d_2 modifier, Function0 onClick) {
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j_2 composer = (j_2)composerArg;
      ((Integer)changedArg).intValue();
      // The flags always come from the constant 49.
      int flags = m2_2.a(49);
      AiContentShareBannerKt.AiContentShareBanner(flags, this.modifier, this.onClick, composer);
      return Unit.INSTANCE;
   }
}
