package com.meltatec.feature.recognition.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import com.garlatec.android.all
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.mlkit.vision.text.internal.TextRegistrar
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The payment card scan as the program opens it (IntentAction.CardRecognition): guide, failure hint, manual input. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CardRecognitionJobTest {
    @Test
    fun theScanShowsItsGuideThenTheRetryHintAndClosesForManualInput() {
        val app = RuntimeEnvironment.getApplication()
        // Starts androidx.startup's provider under the given authority so its initializers have
        // run before the activity is created.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // ML Kit starts with the registrars its library manifests declare, as in the merged app manifest.
        MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), TextRegistrar()))
        // CameraX likewise takes camera2's default configuration from camera-camera2's manifest.
        ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig())
        // Granted before the activity is built, so the scan opens straight onto its guide and
        // skips the rationale dialog that the denial test goes through.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = NavigationRequest(IntentAction.CardRecognition).toIntent(app)
        // Checks that the navigation request resolves to this activity, so the test follows the
        // program's own route and not just a directly built class.
        assertEquals(CardRecognitionActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val activity = Robolectric.buildActivity(CardRecognitionActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // settle's result can be null, so it is compared with true; if the check fails, the
        // message lists every text on screen.
        assertTrue(texts(decor).toString(), settle { "카드 정보를 자동으로 인식합니다" in texts(decor) } == true)
        assertTrue(texts(decor).containsAll(listOf("카드 등록", "카드를 사각형 모양 안에 맞춰주세요", "직접 입력하기")))
        assertFalse("빛 반사가 없는 곳에서 다시 시도해 주세요" in texts(decor))

        // No card read within 10 seconds of the camera permission (the screen's clock runs on a background
        // dispatcher, so this waits in real time): the hint asks for a place without glare.
        assertTrue(texts(decor).toString(), settle(rounds = 300) { "빛 반사가 없는 곳에서 다시 시도해 주세요" in texts(decor) } == true)

        // Manual input closes the scan without a card.
        click(node(decor) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "직접 입력하기" } == true }!!)
        // RESULT_CANCELED is also Android's default result code, so this holds whether the screen
        // sets it or sets no result at all.
        assertTrue(settle { activity.isFinishing } == true)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aDeniedCameraPermissionClosesTheScanWithItsResult() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), TextRegistrar()))
        // No camera permission is granted in this case, so opening the screen leads to the
        // rationale dialog.
        val intent = NavigationRequest(IntentAction.CardRecognition).toIntent(app)
        val activity = Robolectric.buildActivity(CardRecognitionActivity::class.java, intent).setup().get()

        // First the reason for the camera, then the system's question, answered with a denial.
        val rationale = settle { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
            ?: throw AssertionError("no rationale dialog")
        assertTrue("카드 번호를 인식하려면 카메라 접근을 허용해 주세요" in texts(rationale.window!!.decorView))
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button only starts the system request; Robolectric records it instead of
        // showing a prompt, and the test reads it back here.
        val asked = settle { shadowOf(activity).lastRequestedPermission }
            ?: throw AssertionError("the camera permission was not asked")
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The denial is passed back with the recorded request code and permission array, so the
        // activity's handler matches it to its own request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertTrue(settle { activity.isFinishing } == true)
        // A denial closes with RESULT_OK, so a caller tells it apart from a card result only by
        // the isPermissionDenied extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(true, shadowOf(activity).resultIntent.extras?.get("isPermissionDenied"))
    }

    private fun click(node: SemanticsNode) {
        // Walks from node up through its parents and, at each level, takes the first node of
        // all(up) that has an OnClick action, so a text inside a button reaches the button;
        // firstNotNullOf throws if no level has one.
        generateSequence(node) { it.parent }.firstNotNullOf { up -> all(up).firstOrNull { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        // The block never yields a value, so settle keeps going for its ten rounds and lets the
        // click's effects run.
        settle(rounds = 10) { null }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Started once for the class; neither test uses the returned store.
            startBackend()
        }
    }
}
