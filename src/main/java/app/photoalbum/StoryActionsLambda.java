/*
 * Adapts the album list into a Compose content lambda. Compose invokes it with a Composer and a
 * changed-flags Int, and it calls AlbumPickerKt.AlbumList with the two Function0 handlers and the
 * selection handler captured at construction, then returns Unit.
 */
package app.photoalbum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StoryActionsLambda implements Function2 {
   public StoryActionsLambda(final int changed, final Function0 onPrimary, final Function0 onSecondary, final Function1 onSelect) {
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // changedArg is only cast to Number, so a non-Number throws, and its value is then dropped.
      // AlbumList always receives updateChangedFlags(1), whatever flags arrive here.
      AlbumPickerKt.AlbumList(this.onPrimary, this.onSecondary, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }

   public final Function0 onPrimary;

   public final Function0 onSecondary;

   public final Function1 onSelect;
}
