/*
 * Serves two callers through one untyped target. As a fragment result listener it treats target as
 * GoodsDetailTabsBinder and selects the tab named in the result bundle. As a future resolver it
 * treats target as Camera2CameraImpl, opens the camera with a combined state callback and
 * completes the future when the device disconnects, errors or closes. Each path casts target, so
 * an instance only works for the role that matches the object it was built with.
 */
package goodsdetail.ui

import android.hardware.camera2.CameraDevice
import android.os.Bundle
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTab
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.CameraDeviceStateCallbacks

// target은 탭 결과를 받는 화면이거나 configAndClose를 수행하는 카메라
class GoodsDetailResultHandler(val target: Any) : FragmentResultListener, CallbackToFutureAdapter.Resolver<Any> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val host = target as GoodsDetailTabsBinder
        // A missing tab key, or a name that matches no GoodsDetailTab entry, returns without
        // selecting anything.
        val tabName = result.getString("tab") ?: return
        val tab = GoodsDetailTab.entries.firstOrNull { it.name == tabName } ?: return
        host.selectTab(tab)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // Throws ClassCastException if target is not a Camera2CameraImpl.
        val camera = target as Camera2CameraImpl
        try {
            val attachedConfig = camera.b.a().b()
            val callbacks = ArrayList<CameraDevice.StateCallback>(attachedConfig.c)
            callbacks.add(camera.z.f)
            // On open, this callback runs configAndClose and then closes the device, and the
            // resulting onClosed resolves the future with null.
            callbacks.add(object : CameraDevice.StateCallback() {
                override fun onOpened(cameraDevice: CameraDevice) {
                    camera.debugLog("openCameraConfigAndClose camera opened")
                    camera.configAndClose(cameraDevice).addListener({ cameraDevice.close() }, camera.mExecutor)
                }
                override fun onDisconnected(cameraDevice: CameraDevice) {
                    camera.debugLog("openCameraConfigAndClose camera disconnected")
                    completer.set(null)
                }
                override fun onError(cameraDevice: CameraDevice, error: Int) {
                    camera.debugLog("openCameraConfigAndClose camera error$error")
                    completer.set(null)
                }
                override fun onClosed(cameraDevice: CameraDevice) {
                    camera.debugLog("openCameraConfigAndClose camera closed")
                    completer.set(null)
                }
            })

            val cameraManager = camera.c
            val cameraId = camera.k.a
            val executor = camera.d
            // Merging lets the single open call notify every collected callback.
            val comboCallback = CameraDeviceStateCallbacks.createComboCallback(callbacks)
            cameraManager.a.a(cameraId, executor, comboCallback)
        } catch (e: CameraAccessExceptionCompat) {
            camera.u("Unable to open camera for configAndClose: " + e.message, e)
            completer.setException(e)
        } catch (e: SecurityException) {
            camera.u("Unable to open camera for configAndClose: " + e.message, e)
            completer.setException(e)
        }
        // The string only labels the future; its result comes later through completer.
        return "configAndCloseTask"
    }
}
