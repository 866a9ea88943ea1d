/*
 * Re-runs FolderDetailToggleKt.FilterToggle for a captured view model, checked flag and modifier.
 * The Composer is supplied at invoke time, and the changed value is fixed at 1.
 */
package app.folderdetail;

import app.delivery2.FolderDescriptorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CheckedCallback implements Function2 {
   public final FolderDescriptorViewModel viewModel;
   public final boolean checked;
   public final Modifier modifier;

   /**
    * flags is not kept. Because checked is final, a new instance is needed to show a different
    * state.
    */
   public CheckedCallback(FolderDescriptorViewModel viewModel, boolean checked, Modifier modifier, int flags) {
      this.viewModel = viewModel;
      this.checked = checked;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FolderDetailToggleKt.FilterToggle(this.viewModel, this.checked, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
