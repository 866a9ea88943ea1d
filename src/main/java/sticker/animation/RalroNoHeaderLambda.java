/*
 * Header variant: Compose invokes it with a Composer and flags, and it calls
 * StickerViewsKt.StickerDetail with the captured onboard state and modifier, returning Unit.
 */
package sticker.animation;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RalroNoHeaderLambda implements Function2 {
   public RalroNoHeaderLambda(final StickerContent.Onboard storyState, final Modifier modifier, final int changed) {
      this.storyState = storyState;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The Int flags handed to invoke are only cast and then thrown away. StickerDetail always
      // receives updateChangedFlags(1), and the constructor's changed argument plays no part.
      StickerViewsKt.StickerDetail(this.storyState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   public final StickerContent.Onboard storyState;

   public final Modifier modifier;
}
