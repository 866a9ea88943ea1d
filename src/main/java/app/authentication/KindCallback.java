/*
 * One class serves two composables, chosen by kind. Kind 0 re-runs the authentication root with
 * the item as an EnterNameViewModel. Any other value re-runs the goods detail title component with
 * the item as a PointHistoryItem. Both paths pass 9 through updateChangedFlags.
 */
package app.authentication;

import app.signup2.EnterNameViewModel;
import goodsdetail.discount.PayState;
import app.goodsdetail.ui.GoodsDetailComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KindCallback implements Function2 {
   public final int kind;
   public final Object item;
   public final Modifier modifier;

   /**
    * The flags argument is dropped. The item must match the type that kind selects, or invoke
    * fails with ClassCastException.
    */
   public KindCallback(Object item, Modifier modifier, int flags, int kind) {
      this.kind = kind;
      this.item = item;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         EnterNameViewModel viewModel = (EnterNameViewModel)this.item;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         AuthenticationScreen.access$authenticationRoot(viewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(9));
         return Unit.INSTANCE;
      // Every nonzero kind, including negative values, lands here.
      default:
         PayState.PointHistoryItem historyItem = (PayState.PointHistoryItem)this.item;
         Composer itemComposer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         GoodsDetailComponentsKt.titleComponent(historyItem, this.modifier, itemComposer, RecomposeScopeImplKt.updateChangedFlags(9));
         return Unit.INSTANCE;
      }
   }
}
