/*
 * Abstract base that joins SurfaceTexture frame-available callbacks with the RenderTarget
 * contract.
 */
package app.camera2

import android.graphics.SurfaceTexture

abstract class FrameListener : SurfaceTexture.OnFrameAvailableListener, RenderTarget
