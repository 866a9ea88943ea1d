/*
 * Re-runs CameraPreviewKt.access$AnalysisPreview with a captured close type, result callback and
 * modifier. The Composer comes from invoke, while the changed value is fixed at 385.
 */
package app.camera.preview;

import app.camera.EmbedPlayerKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentCallback implements Function2 {
   public final EmbedPlayerKt.CloseType closeType;
   public final Function1 callback;
   public final Modifier modifier;

   /**
    * The flags argument is not kept, so values passed here never reach the preview call.
    */
   public ContentCallback(EmbedPlayerKt.CloseType closeType, Function1 callback, Modifier modifier, int flags) {
      this.closeType = closeType;
      this.callback = callback;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Only the Composer argument is used; the second is unboxed and dropped.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      CameraPreviewKt.access$AnalysisPreview(this.closeType, this.callback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
      return Unit.INSTANCE;
   }
}
