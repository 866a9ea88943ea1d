/*
 * Compose content lambda for the album panel. Each invocation passes the five captured handlers,
 * the modifier, the theme lambda and the Composer it receives to AlbumPickerKt.AlbumPanel, then
 * returns Unit.
 */
package app.photoalbum;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

public final class StoryControlsLambda implements Function2 {
   public StoryControlsLambda(
      final Function0 onDismiss, final Function0 onRetry, final Function0 onShow,
      final Function1 onSelect, final Function0 onClose, final Modifier modifier, final ComposableLambda theme,
      final int changed
   ) {
      this.onDismiss = onDismiss;
      this.onRetry = onRetry;
      this.onShow = onShow;
      this.onSelect = onSelect;
      this.onClose = onClose;
      this.modifier = modifier;
      this.theme = theme;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The theme is stored as a ComposableLambda and passed on cast to Function3, which Compose's
      // ComposableLambda implements. The incoming changed Int is cast to Number and discarded, and
      // a fixed flag constant goes through updateChangedFlags instead.
      AlbumPickerKt.AlbumPanel(this.onDismiss, this.onRetry, this.onShow, this.onSelect, this.onClose, this.modifier, (kotlin.jvm.functions.Function3) this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(1769473));
      return Unit.INSTANCE;
   }

   public final Function0 onDismiss;

   public final Function0 onRetry;

   public final Function0 onShow;

   public final Function1 onSelect;

   public final Function0 onClose;

   public final Modifier modifier;

   public final ComposableLambda theme;
}
