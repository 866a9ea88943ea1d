/*
 * Marks the payment type as ABLY by writing KEY_PAYMENT_TYPE through a preferences editor.
 */
package com.meltatec.feature.ably.data.impl

import storage.datastore.DataStorePreferences

internal class PaymentTypeLambda {
    suspend operator fun invoke(it: DataStorePreferences.Editor) {
        it.putString("KEY_PAYMENT_TYPE", "ABLY")
    }
}
