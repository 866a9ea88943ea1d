/*
 * Serves two screens, chosen by kind. Kind 0 casts the view model to TextScanner and re-runs the
 * camera ViewModelPreview with flags 49. Any other kind casts it to ScreenFilterViewModel and
 * re-runs FilterComponents.FilterScreen with flags 9. Both paths share the captured modifier.
 */
package app.camera.preview;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.textscan.TextScanner;
import app.constants4.ScreenFilterViewModel;
import compose.content2.FilterComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import screen.ScreenViewModel;

public final class SwitchCallback implements Function2 {
   public final int kind;
   public final ScreenViewModel viewModel;
   public final Modifier modifier;

   /**
    * flags is dropped. The view model's runtime class must match what kind selects, or invoke
    * throws ClassCastException.
    */
   public SwitchCallback(ScreenViewModel viewModel, Modifier modifier, int flags, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         TextScanner scanner = (TextScanner)this.viewModel;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         CameraPreviewKt.access$ViewModelPreview(scanner, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
         return Unit.INSTANCE;
      // Any nonzero kind, negative values included, takes the filter branch.
      default:
         ScreenFilterViewModel filterViewModel = (ScreenFilterViewModel)this.viewModel;
         Composer filterComposer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         FilterComponents.FilterScreen(filterViewModel, this.modifier, filterComposer, RecomposeScopeImplKt.updateChangedFlags(9));
         return Unit.INSTANCE;
      }
   }
}
