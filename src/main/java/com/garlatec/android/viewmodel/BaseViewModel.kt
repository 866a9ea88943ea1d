package com.garlatec.android.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the data-binding era view models (the top button's TopParentViewModel and
 * TopChildViewModel): a plain ViewModel, scoped to its screen's store.
 */
abstract class BaseViewModel : ViewModel()
