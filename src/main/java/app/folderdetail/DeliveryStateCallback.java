/*
 * Re-runs FolderDetailBottomKt.FolderDetailBottomBar with a folder edit view model, four click
 * callbacks, a reload action, a move-goods action and a modifier. The Composer comes from invoke,
 * and the changed value is the fixed 12582913, not anything passed in.
 */
package app.folderdetail;

import app.delivery2.FolderEditViewModel;
import app.folder.actions.FolderReloadAction;
import app.folder.actions.MoveGoodsClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryStateCallback implements Function2 {
   public final FolderEditViewModel viewModel;
   public final Function0 onPrimaryClick;
   public final Function0 onSecondaryClick;
   public final Function0 onTertiaryClick;
   public final FolderReloadAction reloadAction;
   public final MoveGoodsClickAction moveGoodsAction;
   public final Function0 onExtraClick;
   public final Modifier modifier;

   /**
    * flags is accepted but not stored. Arguments are stored and passed in the same order, so the
    * primary, secondary and tertiary clicks keep their positions. onExtraClick sits after the two
    * actions both here and in the call.
    */
   public DeliveryStateCallback(FolderEditViewModel viewModel, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, FolderReloadAction reloadAction, MoveGoodsClickAction moveGoodsAction, Function0 onExtraClick, Modifier modifier, int flags) {
      this.viewModel = viewModel;
      this.onPrimaryClick = onPrimaryClick;
      this.onSecondaryClick = onSecondaryClick;
      this.onTertiaryClick = onTertiaryClick;
      this.reloadAction = reloadAction;
      this.moveGoodsAction = moveGoodsAction;
      this.onExtraClick = onExtraClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The invoke-time number is unboxed only; its value is not used.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FolderDetailBottomKt.FolderDetailBottomBar(this.viewModel, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.reloadAction, this.moveGoodsAction, this.onExtraClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
      return Unit.INSTANCE;
   }
}
