package app.ralrono.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition entry that renders the popup content.
public final class BottomSheetAction implements Function2 {
   public final PopupDialogFragment fragment;

   public BottomSheetAction(PopupDialogFragment fragment, int changed) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Number)changed).intValue();
      // Flags come from the literal 1 alone.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The composer comes first and the flags second, like the other render entries.
      this.fragment.PopupContent(currentComposer, flags);
      return Unit.INSTANCE;
   }
}
