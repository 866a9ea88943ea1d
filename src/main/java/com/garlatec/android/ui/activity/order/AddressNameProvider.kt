/*
 * Reads the current address name from Compose state on each call, so snapshot readers see updates.
 */
package com.garlatec.android.ui.activity.order

import androidx.compose.runtime.State
import com.meltatec.feature.ably.viewmodel.model.AddressInfo

internal class AddressNameProvider(
    private val state: State<AddressInfo>,
) : () -> String {
    override fun invoke(): String = state.value.name
}
