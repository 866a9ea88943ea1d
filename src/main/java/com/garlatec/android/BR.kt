package com.garlatec.android

/**
 * Data binding variable and observable property ids. The numbers that the code passes to
 * setVariable directly (1, 2, 18, 98, 189, 207) keep their values under these names.
 */
object BR {
    const val _all = 0
    const val activityViewModel = 1
    const val adapter = 2
    const val channelViewModel = 18
    const val ea = 34
    const val marketViewModel = 98
    const val price = 150
    const val sortingType = 170
    const val topParentViewModel = 189
    const val viewModel = 207
}
