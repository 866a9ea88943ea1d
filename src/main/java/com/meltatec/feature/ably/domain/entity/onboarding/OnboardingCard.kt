/*
 * Immutable onboarding card with text, a list of images and a single button.
 */
package com.meltatec.feature.ably.domain.entity.onboarding

data class OnboardingCard(
    val title: String,
    val description: String,
    val images: List<String>,
    val button: Button
) {
    /**
     * Every field is required, so each button has both a title and a deeplink.
     */
    data class Button(
        val title: String,
        val deeplink: String
    )
}
