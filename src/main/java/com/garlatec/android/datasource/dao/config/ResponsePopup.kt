/*
 * Wraps a nullable Popup, so a response may carry no popup.
 */
package com.garlatec.android.datasource.dao.config

import com.garlatec.android.domain.dto.Popup

data class ResponsePopup(
    val popup: Popup?
)
