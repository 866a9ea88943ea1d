package co.vellezo.offerwall.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Hears app installs (ACTION_PACKAGE_ADDED) while registered and hands each installed package name
 * to onInstalled.
 */
internal class AOInstallReceiver(private val onInstalled: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_PACKAGE_ADDED) return
        val packageName = intent.data?.schemeSpecificPart ?: return
        onInstalled(packageName)
    }
}

/**
 * Registers the receiver for package installs; pair with unRegister.
 */
internal fun AOInstallReceiver.register(context: Context) {
    val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
    ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}

internal fun AOInstallReceiver.unRegister(context: Context) {
    context.unregisterReceiver(this)
}
