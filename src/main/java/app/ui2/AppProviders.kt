/*
 * Installs the app's composition locals, meaning theme colors, default content color, ripple color
 * and one shared EventHub, around a block of screen content.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/**
 * Wraps screen content in the app's composition locals; called as `AppProviders { ... }` or
 * `AppProviders.Providers { ... }`.
 */
object AppProviders {

  /**
   * invoke forwards to Providers so the object itself can be called like a composable.
   */
  @Composable
  operator fun invoke(content: @Composable () -> Unit) = Providers(content)

  @OptIn(ExperimentalMaterial3Api::class)
  @JvmStatic
  @Composable
  fun Providers(
    content: @Composable () -> Unit
  ) {
    // remember keeps one EventHub for as long as this call stays in the composition, so
    // recomposition does not replace the hub seen through LocalBalloonState.
    val eventHub =  remember { EventHub() }

    CompositionLocalProvider(
      LocalColors provides AppTheme.semanticColor,
      LocalContentColor provides AppTheme.semanticColor.textPrimary,
      LocalRippleConfiguration provides RippleConfiguration(color = AppTheme.semanticColor.ripple),
      LocalBalloonState provides eventHub
    ) {
      content()
    }
  }
}
