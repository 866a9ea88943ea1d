/*
 * Renders one of two composables, chosen by type, with the stored item, modifier and changed
 * flags. Type 0 draws SearchBarUi.SearchBar for a SearchBarItem. Any other type draws
 * BrandingAdsComposables.BrandingVideo for a BrandingVideoItem. Both branches cast but ignore the
 * Integer argument, and both return Unit.INSTANCE.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import app.coupon.state2.BrandingVideoItem;
import app.coupon.state2.SearchBarItem;
import banner.BrandingAdsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambda implements Function2 {
   public final int type;
   public final int changed;
   public final Object item;
   public final Modifier modifier;

   /**
    * The constructor takes its arguments in a different order from the fields: item, modifier,
    * changed, then type. The item must match the type, or the cast in invoke throws.
    */
   public ComposeLambda(Object item, Modifier modifier, int changed, int type) {
      this.type = type;
      this.item = item;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int type = this.type;
      int flags;
      Object result;
      switch (type) {
         case 0:
            SearchBarItem searchBarItem = (SearchBarItem)this.item;
            Composer searchComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Setting the low bit changes the stored value, for example 6 becomes 7, before it
            // reaches RecomposeScopeImplKt.updateChangedFlags.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            SearchBarUi.SearchBar(searchBarItem, this.modifier, searchComposer, flags);
            result = Unit.INSTANCE;
            break;
         default:
            BrandingVideoItem videoItem = (BrandingVideoItem)this.item;
            Composer videoComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // This is the same low-bit step as in the search bar branch, so both branches send the
            // same flags for the same stored value.
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            BrandingAdsComposables.BrandingVideo(videoItem, this.modifier, videoComposer, flags);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
