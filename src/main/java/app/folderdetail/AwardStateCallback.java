/*
 * Re-runs FolderEmptyView.renderEmptyView for a captured folder descriptor view model, click
 * action and modifier, always handing 1 to updateChangedFlags. Apart from the captured fields, the
 * Composer passed to invoke is the only input that reaches the call.
 */
package app.folderdetail;

import app.delivery2.FolderDescriptorViewModel;
import app.folder.actions.SyroLixClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AwardStateCallback implements Function2 {
   public final FolderDescriptorViewModel viewModel;
   public final SyroLixClickAction syroLixAction;
   public final Modifier modifier;

   /**
    * The flags value is discarded rather than forwarded.
    */
   public AwardStateCallback(FolderDescriptorViewModel viewModel, SyroLixClickAction syroLixAction, Modifier modifier, int flags) {
      this.viewModel = viewModel;
      this.syroLixAction = syroLixAction;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // A null second argument makes the unboxing throw NullPointerException before anything
      // renders.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FolderEmptyView.renderEmptyView(this.viewModel, this.syroLixAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
