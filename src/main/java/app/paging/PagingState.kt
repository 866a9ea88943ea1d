/*
 * Four singleton states plus an error state carrying its cause; the toString overrides give short
 * names.
 */
package app.paging

sealed class PagingState {

  data object IdleState : PagingState() {
    override fun toString() = "Idle"
  }

  data object InitialLoadingState : PagingState() {
    override fun toString() = "InitialLoading"
  }

  data object PaginatingState : PagingState() {
    override fun toString() = "Paginating"
  }

  data object FinishedState : PagingState() {
    override fun toString() = "Finished"
  }

  /**
   * Equality compares the throwable, so errors with distinct exceptions differ.
   */
  data class ErrorState(val throwable: Throwable) : PagingState() {
    override fun toString() = "Error(throwable=$throwable)"
  }

}
