package app.lifecycle

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.activity.IntentLauncher

/** Opens an outside web address in the device's browser (the company footer's links). */
object UrlOpener {
    @JvmStatic
    fun open(context: Context, url: String) {
        // With no app to open it, IntentLauncher logs the failure and shows its error toast.
        IntentLauncher.launchIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
