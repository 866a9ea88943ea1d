package app.offer.tracking

/**
 * Only Downloadable and Issued carry a key; Anonymous and None have none.
 */
sealed interface DownloadState {
  data class Downloadable(
    val key: String,
    val onClickDownload: ClickDownloadAction,
    val onDisplay: ChipPaymentState,
  ) : DownloadState

  data class Anonymous(
    val onClickDownload: ClickCouponAnonymousAction,
    val onDisplay: DisplayCouponAction,
  ) : DownloadState

  data class Issued(
    val key: String,
    val isStackDiscount: Boolean,
    val totalDiscountAmount: Long,
    val onDisplay: DisplayIssuedCouponAction,
  ) : DownloadState

  data object None : DownloadState
}
