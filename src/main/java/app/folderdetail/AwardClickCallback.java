/*
 * Re-runs FolderDetailGoodsCardLayout.renderGoodsCards with a goods provider, a selectable flag, a
 * click callback, a toggle action and a modifier. It always passes 1 to updateChangedFlags.
 */
package app.folderdetail;

import app.folder.actions.ToggleSelectionAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AwardClickCallback implements Function2 {
   /**
    * Passed on as a Function0 rather than as its result, so nothing is evaluated in this class.
    */
   public final Function0 goodsProvider;
   public final boolean selectable;
   public final Function0 onClick;
   public final ToggleSelectionAction toggleAction;
   public final Modifier modifier;

   /**
    * flags is not stored, so the value given here has no effect on invoke.
    */
   public AwardClickCallback(Function0 goodsProvider, boolean selectable, Function0 onClick, ToggleSelectionAction toggleAction, Modifier modifier, int flags) {
      this.goodsProvider = goodsProvider;
      this.selectable = selectable;
      this.onClick = onClick;
      this.toggleAction = toggleAction;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The number passed to invoke is unboxed and discarded.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FolderDetailGoodsCardLayout.renderGoodsCards(this.goodsProvider, this.selectable, this.onClick, this.toggleAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
