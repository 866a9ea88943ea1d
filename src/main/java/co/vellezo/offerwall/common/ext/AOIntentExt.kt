package co.vellezo.offerwall.common.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The intent that opens this URI: an "intent:" URI is parsed as the intent it describes, any
 * other scheme becomes an ACTION_VIEW intent on the URI.
 */
fun Uri.aoToIntentByScheme(): Intent =
    if (scheme == "intent") {
        runCatching { Intent.parseUri(toString(), Intent.URI_INTENT_SCHEME) }
            .getOrElse { Intent(Intent.ACTION_VIEW, this) }
    } else {
        Intent(Intent.ACTION_VIEW, this)
    }

/** Starts intent; returns false when no activity can handle it. */
fun Context.aoRunIntent(intent: Intent): Boolean =
    try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    } catch (e: SecurityException) {
        false
    }
