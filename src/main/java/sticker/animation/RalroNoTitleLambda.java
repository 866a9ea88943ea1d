/*
 * Content lambda that draws StickerViewsKt.ActionLabel for a captured title string and modifier
 * each time Compose calls it with a Composer.
 */
package sticker.animation;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RalroNoTitleLambda implements Function2 {
   public RalroNoTitleLambda(final String title, final Modifier modifier, final int changed) {
      this.title = title;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // invoke's changed Int is cast and then ignored, so a non-Number throws. ActionLabel always
      // gets updateChangedFlags(1).
      StickerViewsKt.ActionLabel(this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   public final String title;

   public final Modifier modifier;
}
