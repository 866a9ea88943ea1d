package app.textscan

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.launch
import screen.ScreenContext

class ImageAnalysisListener(
    private val scope: ScreenContext,
    private val scanner: TextScanner,
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        // Returns without waiting; handleImage runs in a coroutine launched in scope.
        scope.launch { scanner.processImage(imageProxy) }
    }
}
