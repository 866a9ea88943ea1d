package co.vellezo.offerwall.listener

import android.content.Context

/** Called when a screen of the offerwall needs the user to log in; context is that screen. */
fun interface VellezoLoginListener {
    fun requestLogin(context: Context)
}
