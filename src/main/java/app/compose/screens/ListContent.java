/*
 * Replays PromotionCollections with the item list, per-item click callback and modifier stored at
 * construction. The field keeps the reference it was given, so changes made to that list
 * afterwards are seen by the next invoke.
 */
package app.compose.screens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ListContent implements Function2 {
   public final List items;
   public final Modifier modifier;
   public final Function1 onItemClick;

   public ListContent(List items, Function1 onItemClick, Modifier modifier, int changed) {
      this.items = items;
      this.onItemClick = onItemClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      List listItems = this.items;
      Function1 itemClick = this.onItemClick;
      Modifier listModifier = this.modifier;
      // The argument order matches the constructor's: items, click callback and modifier, then the
      // composer and flags.
      PromotionCollectionsKt.PromotionCollections(listItems, itemClick, listModifier, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
