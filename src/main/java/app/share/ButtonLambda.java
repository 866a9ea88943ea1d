/*
 * Replays an AiContentShareBanner call with a captured Modifier and click handler each time it is
 * invoked with a Composer. The changed flags passed on are always updateChangedFlags(49), whatever
 * the invocation's second argument is.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonLambda implements Function2 {
   /**
    * Handed to the banner as is; this class never calls it.
    */
   public final Function0 onClick;
   public final Modifier modifier;

   /**
    * The constructor takes modifier before onClick, and the call below passes the composer and then the flags last.
    */
   public ButtonLambda(int changed, Modifier modifier, Function0 onClick) {
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(49);
      AiContentShareBannerKt.AiContentShareBanner(this.modifier, this.onClick, composer, flags);
      return Unit.INSTANCE;
   }
}
