/*
 * Models the four states of a download control; being sealed, a when over it can cover every case
 * without an else branch.
 */
package app.offer.tracking

/**
 * Only DownloadableState and IssuedState carry a key; AnonymousDownloadState and NoneState have
 * none.
 */
sealed interface DownloadState {
  /**
   * onClickDownload is a plain callback, but onDisplay suspends, so it must be invoked from a
   * coroutine.
   */
  data class DownloadableState(
    val key: String,
    val onClickDownload: () -> Unit,
    val onDisplay: suspend () -> Unit,
  ) : DownloadState

  data class AnonymousDownloadState(
    val onClickDownload: () -> Unit,
    val onDisplay: suspend () -> Unit,
  ) : DownloadState

  data class IssuedState(
    val key: String,
    val isStackDiscount: Boolean,
    val totalDiscountAmount: Long,
    val onDisplay: suspend () -> Unit,
  ) : DownloadState

  /**
   * A singleton with no callbacks, so there is nothing to run on click or display.
   */
  data object NoneState : DownloadState
}
