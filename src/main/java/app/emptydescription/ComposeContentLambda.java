/*
 * Holds the arguments of one EmptyDescription call and replays that call when invoked with a
 * Composer and a boxed changed value. invoke casts the first argument to Composer and unboxes the
 * second as an Integer, which throws on null. It derives the flags from the captured field, calls
 * EmptyDescription and returns Unit.INSTANCE.
 */
package app.emptydescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.coupon.state2.EmptyStateContract;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambda implements Function2 {
   public final EmptyStateContract content;
   public final Modifier modifier;
   /**
    * Set once at construction and reused on every invoke; only this value feeds
    * updateChangedFlags.
    */
   public final int flags;

   public ComposeContentLambda(EmptyStateContract content, Modifier modifier, int flags) {
      this.content = content;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // OR-ing in 1 sets the low bit of the captured flags before RecomposeScopeImplKt.updateChangedFlags is applied. For example,
      // 6 becomes 7.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      EmptyDescriptionKt.EmptyDescription(this.content, this.modifier, composer, changed);
      return Unit.INSTANCE;
   }
}
