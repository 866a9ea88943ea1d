package app.webview.bridge

import android.content.Context
import android.net.Uri
import com.garlatec.android.AblyApplication

/** Provides the URI taken from the application's environment variable provider. */
class ServerUriProvider(private val context: Context) : () -> Uri {
    /**
     * The cast throws if the application context is not an AblyApplication.
     */
    override fun invoke(): Uri = Uri.parse(
        (context.applicationContext as AblyApplication).environmentVariableProvider.displayName
    )
}
