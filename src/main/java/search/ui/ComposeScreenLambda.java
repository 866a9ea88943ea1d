/*
 * Function2 that, when called with a Composer and a boxed changed mask, renders
 * SearchScreenKt.SearchSection with the captured search, popular-search, search-home and
 * age-filter view models, a callback and a modifier. All six values are fixed at construction and
 * handed over unchanged on every call, so each call renders with the same inputs.
 */
package search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import search.AgeFilterViewModel;
import search.PopularSearchViewModel;
import search.SearchHomeViewModel;
import search.SearchViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeScreenLambda implements Function2 {
  public final AgeFilterViewModel ageFilterViewModel;

  public final SearchViewModel searchViewModel;

  public final Function0 callback;

  public final PopularSearchViewModel popularSearchViewModel;

  public final SearchHomeViewModel searchHomeViewModel;

  public final Modifier modifier;

  /**
   * The constructor's parameter order differs from the field declaration order; each field is
   * assigned by name, so neither order affects which value lands where.
   */
  public ComposeScreenLambda(SearchViewModel searchViewModel, Function0 callback,
      PopularSearchViewModel popularSearchViewModel, SearchHomeViewModel searchHomeViewModel,
      AgeFilterViewModel ageFilterViewModel, Modifier modifier, int flags) {
    this.searchViewModel = searchViewModel;
    this.callback = callback;
    this.popularSearchViewModel = popularSearchViewModel;
    this.searchHomeViewModel = searchHomeViewModel;
    this.ageFilterViewModel = ageFilterViewModel;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)(composerArg);
    ((Integer)(changedArg)).intValue();
    // The flags come from RecomposeScopeImplKt.updateChangedFlags with a fixed argument. Neither changedArg nor the
    // constructor flags feed into them.
    int changed = (RecomposeScopeImplKt.updateChangedFlags(37385));
    // The argument order here follows SearchSection's signature, not the field layout; the view
    // model types differ, so a swap would not compile.
    SearchScreenKt.SearchSection(searchViewModel, callback, popularSearchViewModel, searchHomeViewModel, ageFilterViewModel, modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
