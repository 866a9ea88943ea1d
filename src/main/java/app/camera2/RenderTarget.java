/*
 * Render destination that exposes its SurfaceTexture and takes a rotation in degrees.
 */
package app.camera2;

import android.graphics.SurfaceTexture;

public interface RenderTarget
{
    SurfaceTexture getSurfaceTexture();
    void setRotation(int degrees);
}
