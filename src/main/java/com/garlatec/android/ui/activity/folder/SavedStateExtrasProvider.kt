/*
 * Supplies ViewModel creation extras and uses a producer given by the caller first.
 */
package com.garlatec.android.ui.activity.folder

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * When the producer is null, each call returns the activity's default creation extras instead.
     */
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
