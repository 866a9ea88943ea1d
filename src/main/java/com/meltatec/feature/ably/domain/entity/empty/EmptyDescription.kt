/*
 * Immutable value pairing required image and title strings with an optional description,
 * EmptyButton and Render sizing.
 */
package com.meltatec.feature.ably.domain.entity.empty

data class EmptyDescription(
    val image: String,
    val title: String,
    val description: String?,
    val button: EmptyButton?,
    val render: Render? = null,
) {
    /**
     * All six sizes are nullable Ints without defaults, so callers must pass each one, even as
     * null.
     */
    data class Render(
        val imageSize: Int?,
        val imageTitleSpacing: Int?,
        val titleDescriptionSpacing: Int?,
        val descriptionButtonSpacing: Int?,
        val buttonWidth: Int?,
        val buttonHeight: Int?,
    )
}
