package app.photopicker

import android.net.Uri

/** Gets the address a picker or another screen answered with (Uri.EMPTY when it gave none). */
typealias UriCallback = (Uri) -> Unit
