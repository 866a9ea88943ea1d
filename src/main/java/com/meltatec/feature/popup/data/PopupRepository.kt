package com.meltatec.feature.popup.data

import com.meltatec.feature.popup.entity.Popup
import com.meltatec.util.entity.logging.LoggableItem

/** The main popup to open, with its logging; null when the server has none to show. */
interface PopupRepository {

    suspend fun getPopup(): LoggableItem<Popup>?
}
