/*
 * Gives creation extras from an optional producer, and uses the activity's default extras when the
 * producer is missing.
 */
package com.garlatec.android.ui.activity.folder

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProviderB(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * A producer that returns null is treated the same as having no producer.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
