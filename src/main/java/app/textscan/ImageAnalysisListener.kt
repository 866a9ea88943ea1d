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
        // Returns without waiting; the frame is processed, then closed, in a coroutine launched in scope.
        scope.launch { TextScanner.ScanJob(scanner, imageProxy).invokeSuspend() }
    }
}
