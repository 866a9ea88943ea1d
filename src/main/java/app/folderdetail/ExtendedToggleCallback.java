/*
 * Re-runs FolderDetailBottomKt.FolderDetailBottomButtons with two enabled flags, four click
 * callbacks, a reload action, a move-goods action and a modifier. DeliveryStateCallback passes a
 * fixed value; this class instead forwards the changed flags captured at creation, with bit 0 set.
 */
package app.folderdetail;

import app.folder.actions.FolderReloadAction;
import app.folder.actions.MoveGoodsClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ExtendedToggleCallback implements Function2 {
   public final boolean primaryEnabled;
   public final boolean secondaryEnabled;
   public final Function0 onPrimaryClick;
   public final Function0 onSecondaryClick;
   public final Function0 onTertiaryClick;
   public final FolderReloadAction reloadAction;
   public final MoveGoodsClickAction moveGoodsAction;
   public final Function0 onExtraClick;
   public final Modifier modifier;
   /**
    * The caller's changed bits; the OR with 1 turns 8 into 9 and leaves 9 as 9.
    */
   public final int changed;

   /**
    * Every field is final, so the button states shown are fixed per instance. Argument order
    * matches the call's, with onExtraClick after the two actions.
    */
   public ExtendedToggleCallback(boolean primaryEnabled, boolean secondaryEnabled, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, FolderReloadAction reloadAction, MoveGoodsClickAction moveGoodsAction, Function0 onExtraClick, Modifier modifier, int changed) {
      this.primaryEnabled = primaryEnabled;
      this.secondaryEnabled = secondaryEnabled;
      this.onPrimaryClick = onPrimaryClick;
      this.onSecondaryClick = onSecondaryClick;
      this.onTertiaryClick = onTertiaryClick;
      this.reloadAction = reloadAction;
      this.moveGoodsAction = moveGoodsAction;
      this.onExtraClick = onExtraClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Only the Composer argument is used; the second is unboxed and dropped.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FolderDetailBottomKt.FolderDetailBottomButtons(this.primaryEnabled, this.secondaryEnabled, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.reloadAction, this.moveGoodsAction, this.onExtraClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
