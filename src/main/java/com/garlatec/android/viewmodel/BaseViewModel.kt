package com.garlatec.android.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the data-binding era view models (the top button's TopChildViewModel; its TopParentViewModel is left
 * out for the meltatec copy): a plain ViewModel, scoped to its screen's store.
 */
abstract class BaseViewModel : ViewModel()
