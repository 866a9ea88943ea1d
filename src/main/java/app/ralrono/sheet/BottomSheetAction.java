package app.ralrono.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

// Recomposition entry that renders the popup content.
public final class BottomSheetAction implements Function2 {
   public final PopupDialogFragment fragment;

   public BottomSheetAction(PopupDialogFragment fragment, int changed) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      j_2 currentComposer = (j_2)composer;
      ((Number)changed).intValue();
      // Flags come from the literal 1 alone.
      int flags = m2_2.a(1);
      // Flags come first and the composer second, unlike the other render entries.
      this.fragment.PopupContent(flags, currentComposer);
      return Unit.INSTANCE;
   }
}
