/*
 * Shows a CameraX back-camera preview inside Compose, with image analysis bound alongside it. Each
 * composable first measures its Box. Once the size is nonzero, it creates a PreviewView through an
 * AndroidView factory. createPreviewView turns that size into a resolution selector and waits for
 * the process camera provider on the main executor. bindPreviewUseCases then binds the Preview and
 * ImageAnalysis together to the lifecycle owner. ViewModelPreview also gives the TextScanner its
 * context and view size, and it can draw recognized boxes over the preview. Bind errors go to a
 * callback or the log.
 */
package app.camera.preview

import android.content.Context
import android.util.Size
import android.util.SizeF
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size as ComposeSize
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.textscan.TextScanner
import androidx.compose.ui.graphics.Color
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import timber.log.Timber

/**
 * Analysis runs on the main thread executor.
 */
@Composable
fun AnalysisPreview(
    analyzer: ImageAnalysis.Analyzer,
    onBindFailed: (Throwable) -> Unit,
    modifier: Modifier?
) {
    // Starts at Zero so the camera view is created only after the first layout pass reports a real
    // size. The AndroidView factory reads this size once, so later size changes do not rebind the
    // camera.
    val size = remember { mutableStateOf(ComposeSize.Zero) }
    Box(
        (modifier ?: Modifier).onGloballyPositioned {
            // Pixel size of the Box; writing the state recomposes the content, which then passes
            // the zero check.
            size.value = it.size.toSize()
        }
    ) {
        if (size.value != ComposeSize.Zero) {
            val lifecycleOwner = LocalLifecycleOwner.current
            AndroidView(
                {
                    // For a Box measured at 1080x1920 px, this passes SizeF(1080f, 1920f), which
                    // later becomes a 1080x1920 target resolution.
                    createPreviewView(
                        it,
                        lifecycleOwner,
                        SizeF(size.value.width, size.value.height),
                        analyzer,
                        onBindFailed
                    )
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}


@Composable
fun ViewModelPreview(viewModel: TextScanner, modifier: Modifier?) {
    val size = remember { mutableStateOf(ComposeSize.Zero) }
    // Collected only while the lifecycle is at least STARTED; the overlay reads the latest value
    // at draw time.
    val result = viewModel.resultState.collectAsStateWithLifecycle()

    Box(
        (modifier ?: Modifier).onGloballyPositioned {
            size.value = it.size.toSize()
        }
    ) {
        if (size.value != ComposeSize.Zero) {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            AndroidView(
                {
                    val sizeF = SizeF(size.value.width, size.value.height)
                    // The context is held weakly, and the size is set inside the factory, so both
                    // are assigned once per created view before binding starts.
                    viewModel.contextRef = WeakReference(context)
                    viewModel.viewSize = sizeF
                    // The scanner's screenHelper acts as the analyzer; bind failures are only
                    // logged here.
                    createPreviewView(
                        context,
                        lifecycleOwner,
                        sizeF,
                        viewModel.screenHelper,
                        { Timber.e(it) }
                    )
                },
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (viewModel.overlayEnabled) Modifier.drawWithContent {
                            drawContent()
                            // Until a result exists, only the camera preview is drawn.
                            val data = result.value ?: return@drawWithContent
                            val previewWidth = data.uprightWidth
                            val canvas = drawContext.canvas
                            // Saved so the translate and scale below apply only to the boxes and
                            // are undone by the restore at the end.
                            canvas.save()
                            // Center the upright preview horizontally before scaling around its top center
                            canvas.translate(this.size.width / 2 - previewWidth / 2, 0f)
                            // Scale comes from the result, given the full drawing area's width and
                            // height.
                            val scale = data.computeScale(this.size.width, this.size.height)
                            if(scale != 1f || scale != 1f) {
                                // This translate, scale, translate sequence scales around the
                                // preview's top center: with previewWidth 480 and scale 2, x = 240
                                // stays put, x = 0 maps to -240 and x = 480 maps to 720.
                                canvas.translate(previewWidth / 2f, 0f)
                                canvas.scale(scale, scale)
                                canvas.translate(-previewWidth / 2f, -0f)
                            }

                            // Text boxes are drawn in red with a 5 px stroke after the transforms,
                            // so their coordinates are shifted and scaled with the preview.
                            data.recognizedText.forEach { recognizedText ->
                                val rect = recognizedText.rect.toComposeRect()
                                drawRect(
                                    color = Color.Red,
                                    topLeft = rect.topLeft,
                                    size = rect.size,
                                    style = Stroke(width = 5f)
                                )
                            }
                            // Object boxes use blue at 0.65 alpha and are drawn after the text
                            // boxes, so they lie on top where the two overlap.
                            data.recognizedObj.forEach { objectRecognized ->
                                val rect = objectRecognized.rect.toComposeRect()
                                drawRect(
                                    color = Color.Blue,
                                    topLeft = rect.topLeft,
                                    size = rect.size,
                                    alpha = 0.65f,
                                    style = Stroke(width = 5f)
                                )
                            }
                            canvas.restore()
                        } else Modifier
                    )
            )
        }
    }
}

/**
 * Returns the view immediately, while camera binding happens later, when the provider future
 * completes.
 */
fun createPreviewView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    screenSize: SizeF,
    analyzer: ImageAnalysis.Analyzer,
    onBindFailed: (Throwable) -> Unit
): PreviewView = PreviewView(context).also { previewView ->
    previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER)
    // COMPATIBLE makes PreviewView render through a TextureView instead of a SurfaceView.
    previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
    // The main executor runs both the provider listener and the analyzer, so binding happens on
    // the main thread.
    val executor = ContextCompat.getMainExecutor(context)
    // Preview and analysis share this selector: 4:3 is preferred with automatic fallback, and the
    // target is the view size truncated to whole pixels, falling back to the closest larger and
    // then smaller resolution.
    val viewPort = ResolutionSelector.Builder()
        .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
        .setResolutionStrategy(ResolutionStrategy(Size(screenSize.width.toInt(), screenSize.height.toInt()), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
        .build()
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    // The listener fires only after the future completes, so get() returns without waiting.
    cameraProviderFuture.addListener({
        // Only these three exception types reach onBindFailed; any other exception propagates on
        // the main thread.
        try {
            bindPreviewUseCases(
                cameraProviderFuture.get(),
                previewView,
                lifecycleOwner,
                viewPort,
                analyzer,
                executor
            )
        } catch (e: ExecutionException) {
            onBindFailed(e)
        } catch (e: IllegalStateException) {
            onBindFailed(e)
        } catch (e: IllegalArgumentException) {
            onBindFailed(e)
        }
    }, executor)
}


fun bindPreviewUseCases(
    cameraProvider: ProcessCameraProvider,
    previewView: PreviewView,
    lifecycleOwner: LifecycleOwner,
    viewPort: ResolutionSelector,
    analyzer: ImageAnalysis.Analyzer,
    executor: Executor
) {
    // display is null until the view is attached; the resulting IllegalStateException is caught in
    // createPreviewView and passed to onBindFailed.
    val rotation = previewView.display?.rotation
        ?: throw IllegalStateException("PreviewView is not attached")

    val preview = Preview.Builder()
        .setTargetRotation(rotation)
        .setResolutionSelector(viewPort)
        .build()
        .apply { setSurfaceProvider(previewView.surfaceProvider) }

    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, keeping only the
    // newest one.
    val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .setTargetRotation(rotation)
        .setResolutionSelector(viewPort)
        .build()
        .apply {
            setAnalyzer(executor, analyzer)
        }


    // Grouping binds preview and analysis in one call so the camera configures both streams
    // together.
    val useCaseGroup = UseCaseGroup.Builder()
        .addUseCase(preview)
        .addUseCase(imageAnalysis)
        .build()

    // Clears every use case this provider has bound, so repeated view creation leaves only this
    // group active.
    cameraProvider.unbindAll()
    val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .build()

    // Camera start and stop then follow the lifecycle; binding throws IllegalArgumentException
    // when no camera matches the back-facing selector.
    cameraProvider.bindToLifecycle(
        lifecycleOwner,
        cameraSelector,
        useCaseGroup
    )

}
