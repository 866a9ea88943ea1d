package app.emptydescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import app.coupon.state2.EmptyStateContract;

import o2.j_2;
import o2.m2_2;

/**
 * Compose restart callback that renders EmptyDescription again with the captured content and
 * modifier.
 */
public final class ComposeContentLambda implements Function2 {
   public final EmptyStateContract content;
   public final d_2 modifier;
   public final int flags;

   public ComposeContentLambda(EmptyStateContract content, d_2 modifier, int flags) {
      this.content = content;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j_2 composer = (j_2)composerArg;
      ((Integer)changedArg).intValue();
      // OR-ing in 1 sets the low bit of the captured flags before m2_2.a is applied. For example,
      // 6 becomes 7.
      int changed = m2_2.a(this.flags | 1);
      EmptyDescriptionKt.EmptyDescription(this.content, this.modifier, composer, changed);
      return Unit.INSTANCE;
   }
}
