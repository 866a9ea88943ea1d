/*
 * Shows a full-screen camera preview for text recognition, with an overlay of guide text and
 * controls and a short white flash on each capture. renderContent collects the view model's
 * recognized text, debug logs and guide message as lifecycle-aware state. The overlay sends crop
 * rects and capture taps back to the view model. When isDebug is set, results and logs are printed
 * over the preview.
 */
package com.meltatec.feature.recognition.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import recognition.ui.card.RecognitionBaseActivity as BaseRecognitionActivity
import app.camera.preview.ViewModelPreview as CameraPreview
import recognitioncomponent.RecognitionOverlay
import app.textscan.TextScanner as RecognitionViewModel
import app.effect3.NoOpStateCallback as ViewModelBinder

class RecognitionActivity : BaseRecognitionActivity() {
    val viewModel: RecognitionViewModel by bindViewModel(viewModels<RecognitionViewModel>(), ViewModelBinder())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transparent bars with light icons let the camera preview draw behind the status and
        // navigation bars.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        super.onCreate(savedInstanceState)

        setContent {
            renderContent()
        }
    }

    @Composable
    fun renderContent() {
        // Each flow is collected only while the activity is at least STARTED, so a backgrounded
        // screen stops reading them.
        val recognizedText by viewModel.recognizedText.collectAsStateWithLifecycle()
        val debugLogs by viewModel.debugLogs.collectAsStateWithLifecycle()
        val guideMessage by viewModel.guideMessage.collectAsStateWithLifecycle()
        var previewSize by remember { mutableStateOf(IntSize.Zero) }
        // Set to true on capture and reset to false by the flash animation's finished listener.
        var isFlashing by remember { mutableStateOf(false) }

        // Children stack in order: the preview at the bottom, then the overlay, the debug text,
        // and the flash layer on top.
        Box(modifier = Modifier.fillMaxSize()) {
            CameraPreview(
                viewModel,
                Modifier
                    .fillMaxSize()
                    .onSizeChanged { previewSize = it },
            )
            // The overlay gets the guide message and frame ratio. Its callbacks forward crop rects
            // to the view model, finish the activity, and start a capture.
            RecognitionOverlay(
                guideMessage,
                viewModel.frameRatio,
                { rect -> viewModel.updateCropRect(rect) },
                ::finish,
                {
                    // The flash starts before the capture request, so the white layer appears on
                    // the same tap.
                    isFlashing = true
                    viewModel.capture()
                },
                Modifier.fillMaxSize(),
            )

            if (viewModel.isDebug) {
                Box(
                    modifier = Modifier
                        .padding(top = 50.dp)
                        .fillMaxSize()
                ) {
                    // Recognized text stays null until the first result; after that, each block's
                    // text goes on its own line at the top left.
                    recognizedText?.let { result ->
                        Text(
                            text = result.blocks.map { it.text }.joinToString("\n"),
                            modifier = Modifier.align(Alignment.TopStart),
                            color = Color.Yellow,
                        )
                    }
                    // Logs show at the top right, one per line; an empty list gives empty text.
                    Text(
                        text = debugLogs.joinToString("\n"),
                        modifier = Modifier.align(Alignment.TopEnd),
                        color = Color.Blue,
                    )
                }
            }

            // On capture, alpha animates from 0 to 0.2 over 200 ms. When it ends, the listener
            // clears isFlashing, which retargets to 0 and fades back out over another 200 ms.
            val flashAlpha by animateFloatAsState(
                targetValue = if (isFlashing) 0.2f else 0f,
                animationSpec = tween(200),
                label = "Flash Alpha",
                finishedListener = { isFlashing = false },
            )
            // White overlay whose alpha follows the flash state
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = flashAlpha), RectangleShape)
            )
        }
    }
}
