package app.overview;

import app.config.constants.OverviewViewModel;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

import ui.n0_2;

/**
 * Compose restart callback that renders OverviewScreenRoot again with the state, modifier and
 * holder captured at construction.
 */
public final class ComposeActionLambda implements Function2 {
   public final OverviewViewModel state;
   public final d_2 modifier;
   public final n0_2 stateHolder;

   public ComposeActionLambda(OverviewViewModel state, d_2 modifier, n0_2 stateHolder, int changed) {
      this.state = state;
      this.modifier = modifier;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a j_2, and changedArg must be a non-null Integer, or these casts
      // throw.
      j_2 composer = (j_2)composerArg;
      ((Integer)changedArg).intValue();
      // The flags always come from the constant 9.
      int flags = m2_2.a(9);
      OverviewScreenKt.OverviewScreenRoot(this.state, this.modifier, this.stateHolder, composer, flags);
      return Unit.INSTANCE;
   }
}
