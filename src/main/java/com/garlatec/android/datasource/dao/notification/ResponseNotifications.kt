/*
 * Wraps a list of Notification objects under a single notifications field.
 */
package com.garlatec.android.datasource.dao.notification

import com.garlatec.android.domain.dto.Notification

data class ResponseNotifications(
    val notifications: List<Notification>,
)
