/*
 * Carries an in-app notification's title and body, plus an optional deeplink.
 */
package com.garlatec.android.domain.dto

data class InAppNotification(
    val title: String,
    val body: String,
    val deeplink: String?
)
