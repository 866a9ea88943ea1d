/*
 * Returns the value read from getLazyCategoryState() on the captured holder, fetching it again on
 * every invoke.
 */
package app.overview;

import kotlin.jvm.functions.Function0;

import app.overview2.OverviewCategoryHolder;

public final class ListStateProvider implements Function0 {
   public final OverviewCategoryHolder listState;

   public ListStateProvider(OverviewCategoryHolder listState) {
      this.listState = listState;
   }

   @Override
   public final Object invoke() {
      return this.listState.getLazyCategoryState().getValue();
   }
}
