package browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import logging.ErrorLogger

/** Opens [url] in the device's browser; with no app to open it, the failure is only logged. */
fun Activity.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        ErrorLogger.error(e, "No app to open $url")
    }
}
