/*
 * Holds three serializable color strings making up a primary color scheme.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.Serializable

@Serializable
internal class PrimaryColorScheme(
    val primaryColor: String,
    val primaryColorVariant: String,
    val onPrimaryColor: String,
)
