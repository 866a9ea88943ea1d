/*
 * Wraps one OverviewScreen call. Six values captured at construction are passed back in the same
 * order, together with the Composer received on each invoke. The recomposition flags come from the
 * fixed constant 24577 through updateChangedFlags, so they are the same on every call.
 */
package app.overview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.overview2.OverviewCategoryHolder;
import app.overview2.OverviewIconHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

import ads.AdDisplayTracker;

import androidx.compose.foundation.lazy.LazyListState;

public final class ComposeDataLambda implements Function2 {
   public final OverviewCategoryHolder viewState;
   public final OverviewIconHolder actions;
   /**
    * Go by the types, not the field names: navigator holds an AdDisplayTracker, theme a
    * LazyListState and stateHolder a CoroutineScope. OverviewScreen receives them by position, so
    * their order in the call must stay fixed.
    */
   public final AdDisplayTracker navigator;
   public final LazyListState theme;
   public final Modifier modifier;
   public final CoroutineScope stateHolder;

   public ComposeDataLambda(OverviewCategoryHolder viewState, OverviewIconHolder actions, AdDisplayTracker navigator, LazyListState theme, Modifier modifier, CoroutineScope stateHolder, int changed) {
      this.viewState = viewState;
      this.actions = actions;
      this.navigator = navigator;
      this.theme = theme;
      this.modifier = modifier;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a Composer, and changedArg a non-null Integer, or these casts throw.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
      OverviewScreenKt.OverviewScreen(this.viewState, this.actions, this.navigator, this.theme, this.modifier, this.stateHolder, composer, flags);
      return Unit.INSTANCE;
   }
}
