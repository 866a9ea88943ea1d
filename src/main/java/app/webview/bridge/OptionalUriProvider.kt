package app.webview.bridge

import android.content.Context
import android.net.Uri
import com.garlatec.android.AblyApplication

/**
 * Provides the URI taken from the application's environment variable provider,
 * or null when no value is set.
 */
class OptionalUriProvider(private val context: Context) : () -> Uri? {
    /**
     * A null serial yields null without parsing; the cast needs an AblyApplication.
     */
    override fun invoke(): Uri? =
        (context.applicationContext as AblyApplication).environmentVariableProvider.serial?.let { Uri.parse(it) }
}
