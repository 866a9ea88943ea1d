package com.garlatec.android.util

/** Where a paged list's loading stands: the screen shows a toast on [Error]. */
sealed class ListState {
    /** A page is being fetched. */
    object Loading : ListState()

    /** The last page asked for arrived; [hasMore] is false once the server has no more. */
    data class Loaded(val hasMore: Boolean) : ListState()

    /** Fetching a page failed. */
    data class Error(val throwable: Throwable) : ListState()
}
