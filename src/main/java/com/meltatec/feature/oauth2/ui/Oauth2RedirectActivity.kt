/*
 * Starts an authorization dispatch from the launch extras and forwards results to a RedirectResult
 * view model. The lazily built paramsParser keeps an enabled flag across lifecycle calls. While
 * the flag is false, onResume dispatches once and sets it. After that, each resume reports an
 * empty map, and onNewIntent reports the parameters extracted from the incoming intent.
 */
package com.meltatec.feature.oauth2.ui

import android.content.Intent
import androidx.activity.viewModels
import app.effect3.NoOpStateCallback
import app.navigation.ResultEvent
import app.oauth.InjectingActivity
import app.oauth.Oauth2ClientProvider
import app.redirect.RedirectResult
import app.deeplink4.DeepLinkHandler
import com.google.common.collect.ImmutableMap
import javax.inject.Provider

class Oauth2RedirectActivity : InjectingActivity() {

  lateinit var clients: ImmutableMap<String, Provider<out DeepLinkHandler>>

  private val viewModel: RedirectResult.ResultViewModel by bindViewModel(
    viewModels<RedirectResult.ResultViewModel>(),
    NoOpStateCallback(),
  )

  private val paramsParser by lazy { Oauth2ClientProvider(this)() }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    viewModel.onResult(ResultEvent(paramsParser.extractParams(intent)))
  }

  override fun onResume() {
    super.onResume()
    if (paramsParser.enabled) {
      viewModel.onResult(ResultEvent(emptyMap<String, String>()))
    } else {
      // key is required: if the extra is missing, this throws before enabled is set or anything is
      // dispatched.
      val key = intent.getStringExtra("key") ?: throw IllegalStateException("Key not found")
      val scopes = intent.getStringExtra("scopes")
      val redirectUri = intent.getStringExtra("redirect_uri")
      paramsParser.enabled = true
      // DeepLinkHandler names these destination, action, extra; by position: key, scopes, redirect.
      paramsParser.dispatch(
        key,
        scopes,
        redirectUri,
      )
    }
  }
}
