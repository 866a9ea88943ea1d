/*
 * Models the onboarding welcome response as one non-null item holding the screen texts, an image
 * URL and a single button.
 */
package com.meltatec.feature.auth.data.dao.onboard

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@RuntimeKeep
@Keep
data class ResponseOnboardWelcome(
    val item: Item
) {

    data class Item(
        val title: String,

        val subtitle: String,
        val notice: String,

        val imageUrl: String,
        val buttonInfo: ButtonInfo
    ) {

        /**
         * The button's label is paired with its deeplink string.
         */
        data class ButtonInfo(
            val text: String,
            val deeplink: String
        )
    }
}
