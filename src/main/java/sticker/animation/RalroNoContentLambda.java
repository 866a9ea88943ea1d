/*
 * Content lambda that re-runs StickerCardKt.StickerCard with a captured onboard sticker state and
 * modifier, for Compose to call with a Composer and flags.
 */
package sticker.animation;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RalroNoContentLambda implements Function2 {
   public RalroNoContentLambda(final StickerContent.Onboard storyState, final Modifier modifier, final int changed) {
      this.storyState = storyState;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Unlike the fixed flags in the other sticker lambdas, the changed bits captured at
      // construction are OR-ed with 1 before updateChangedFlags, so changed 6 becomes 7. The Int
      // passed to invoke is cast and discarded.
      StickerCardKt.StickerCard(this.storyState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }

   public final StickerContent.Onboard storyState;

   public final Modifier modifier;

   public final int changed;
}
