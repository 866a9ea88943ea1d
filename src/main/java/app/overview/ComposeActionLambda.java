/*
 * Captures an OverviewViewModel, a Modifier and a LazyListState, and replays OverviewScreenRoot
 * with them when invoked as a two-argument function. The Composer comes from the call. The changed
 * flags depend on neither the call's second argument nor any field, so every invocation passes
 * updateChangedFlags(9).
 */
package app.overview;

import app.config.constants.OverviewViewModel;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;

public final class ComposeActionLambda implements Function2 {
   public final OverviewViewModel state;
   public final Modifier modifier;
   /**
    * Passed through unchanged; this wrapper never reads or alters the list state itself.
    */
   public final LazyListState stateHolder;

   public ComposeActionLambda(OverviewViewModel state, Modifier modifier, LazyListState stateHolder, int changed) {
      this.state = state;
      this.modifier = modifier;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a Composer, and changedArg must be a non-null Integer, or these casts
      // throw.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(9);
      OverviewScreenKt.OverviewScreenRoot(this.state, this.modifier, this.stateHolder, composer, flags);
      return Unit.INSTANCE;
   }
}
