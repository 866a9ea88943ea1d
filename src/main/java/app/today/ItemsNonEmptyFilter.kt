package app.today

import app.paging.PagingState

// True once the initial load is over and there is at least one item.
internal val ItemsNonEmptyFilter: suspend (PagingState, List<*>) -> Boolean =
  { state, items ->
    state !is PagingState.InitialLoadingState && !items.isEmpty() }
