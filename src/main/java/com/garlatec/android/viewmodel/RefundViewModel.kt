package com.garlatec.android.viewmodel

/**
 * The refund account screen's view model (RefundActivity), bound to its layout.
 */
class RefundViewModel : BaseViewModel()
