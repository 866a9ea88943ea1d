/*
 * Reads the current address detail from Compose state on each call, so snapshot readers see
 * updates.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.State
import com.meltatec.feature.ably.viewmodel.model.AddressInfo

internal class AddressDetailProvider(
    private val state: State<AddressInfo>,
) : () -> String {
    override fun invoke(): String = state.value.detail
}
