package com.meltatec.feature.recognition.ui

import android.Manifest
import android.app.Activity
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.alert.PrimaryAlertDialog
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.mlkit.vision.text.internal.TextRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The text (ID card) recognition screen as the program opens it (IntentAction.Recognition): its guide frame
 * and hint over the camera; a shot that still reads nothing, repeated up to the request's failLimit, offers
 * to attach a copy instead, and accepting closes the screen with isFail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class TextRecognitionJobTest {
    @Test
    fun shotsUpToTheFailLimitOfferTheCopyAndReturnTheFailure() {
        val activity = openTheScreen(failLimit = 2)
        val decor = activity.window.decorView
        assertTrue(texts(decor).toString(), settle { texts(decor).any { it.startsWith("어두운 배경에서 빛 반사에 주의하고") } } == true)

        // The shot button: the clickable without the close icon's description.
        val screen = find(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        val shot = clickable(screen).single { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().isEmpty() &&
                node.children.none { child -> child.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().isNotEmpty() }
        }
        shot.config[SemanticsActions.OnClick].action!!()
        settle(20) { null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY") == null)
        shot.config[SemanticsActions.OnClick].action!!()

        val dialog = settle { activity.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY") as PrimaryAlertDialog? }
            ?: throw AssertionError("no copy offer after the fail limit")
        val dialogDecor = dialog.dialog!!.window!!.decorView
        draw(dialogDecor)
        val root = find(dialogDecor)!!.semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root).map { it.replace('\u00A0', ' ') }
        assertTrue(shown.toString(), "인식이 잘 안 되나요?" in shown && "신분증 사본을 첨부해주세요" in shown)
        clickable(root).first { node -> texts(node).any { it.replace('\u00A0', ' ') == "사본 첨부하기" } }
            .config[SemanticsActions.OnClick].action!!()

        assertTrue(settle { activity.isFinishing } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(true, shadowOf(activity).resultIntent.extras?.get("isFail"))
    }

    @Test
    fun aFrameThatReadsNothingIsClosedSoTheCameraSendsTheNext() {
        val activity = openTheScreen(failLimit = 3)
        // A frame as CameraX hands it to the screen's analyzer, here one without an image to read.
        var closed = false
        val frame = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            if (method.name == "close") closed = true
            null
        } as ImageProxy
        activity.viewModel.screenHelper.analyze(frame)
        assertTrue("the frame was never closed", settle { closed } == true)
    }

    private fun openTheScreen(failLimit: Int): RecognitionActivity {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), TextRegistrar(), BarcodeRegistrar()))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = NavigationRequest(IntentAction.Recognition).toIntent(app).putExtra("failLimit", failLimit)
        assertEquals(RecognitionActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(RecognitionActivity::class.java, intent).setup().get()
    }

    companion object {
        private val cameraStart = mutableListOf<Runnable>()

        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
            // Robolectric has no camera to open: CameraX (configured once for all cases) is given an executor that
            // keeps its start without running it, so the preview stays starting (the screen throws when a camera
            // fails to bind) and the screen runs on its overlay.
            ProcessCameraProvider.configureInstance(
                CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).setCameraExecutor { cameraStart += it }.build()
            )
        }
    }
}
