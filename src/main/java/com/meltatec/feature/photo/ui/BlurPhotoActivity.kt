/*
 * Shows the blur photo screen in Compose over the whole window with black status and navigation
 * bars; the screen gets the BlurEditorViewModel bound through bindViewModel with a no-op state
 * callback.
 */
package com.meltatec.feature.photo.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowInsetsControllerCompat
import app.callbacks.HiltBlurPhotoActivity
import app.callbacks.PhotoMosaicScreen
import app.effect3.NoOpStateCallback
import app.photopicker.BlurEditorViewModel

class BlurPhotoActivity : HiltBlurPhotoActivity() {

  private val viewModel: BlurEditorViewModel by bindViewModel(
    viewModels<BlurEditorViewModel>(),
    NoOpStateCallback(),
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set black status/nav bar colors
    window.statusBarColor = Color.BLACK
    window.navigationBarColor = Color.BLACK
    // Light icons on the black system bars
    val insetsController = WindowInsetsControllerCompat(window, window.decorView)
    insetsController.isAppearanceLightStatusBars = false
    insetsController.isAppearanceLightNavigationBars = false

    // Composition starts only after the bars are styled, and the screen fills the window.
    setContent { renderBlurPhoto() }
  }

  @Composable
  fun renderBlurPhoto() {
    PhotoMosaicScreen(
      viewModel = viewModel,
      modifier = Modifier.fillMaxSize(),
    )
  }
}
