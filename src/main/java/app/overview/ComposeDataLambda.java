package app.overview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import app.overview2.OverviewCategoryHolder;
import app.overview2.OverviewIconHolder;

import o2.j_2;
import o2.m2_2;

import app.coroutines.context.m0_2;

import wa.a_2;

import ui.n0_2;

/**
 * Compose restart callback that renders OverviewScreen again with the six values captured at
 * construction.
 */
public final class ComposeDataLambda implements Function2 {
   public final OverviewCategoryHolder viewState;
   public final OverviewIconHolder actions;
   public final a_2 navigator;
   public final n0_2 theme;
   public final d_2 modifier;
   public final m0_2 stateHolder;

   public ComposeDataLambda(OverviewCategoryHolder viewState, OverviewIconHolder actions, a_2 navigator, n0_2 theme, d_2 modifier, m0_2 stateHolder, int changed) {
      this.viewState = viewState;
      this.actions = actions;
      this.navigator = navigator;
      this.theme = theme;
      this.modifier = modifier;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a j_2, and changedArg a non-null Integer, or these casts throw.
      j_2 composer = (j_2)composerArg;
      ((Integer)changedArg).intValue();
      // The flags always come from the constant 24577.
      int flags = m2_2.a(24577);
      // The argument order must match the OverviewScreen parameter list.
      OverviewScreenKt.OverviewScreen(this.viewState, this.actions, this.navigator, this.theme, this.modifier, this.stateHolder, composer, flags);
      return Unit.INSTANCE;
   }
}
