/*
 * Supplies ViewModel creation extras, preferring a producer given by the caller.
 */
package com.garlatec.android.ui.activity.folder

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * When the producer is null, each call returns the activity's default creation extras instead.
     */
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
