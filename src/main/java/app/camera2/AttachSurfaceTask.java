/*
 * Rebuilds the GL renderers around a new window Surface, but only once the shared renderer is
 * initialized. The surface renderer is recreated on the Surface and shares the shared renderer's
 * EGL context. The offscreen renderer is then recreated at the owner's size and shares the surface
 * renderer's context.
 */
package app.camera2;

import android.opengl.EGLContext;
import android.view.Surface;

import app.gl.GlRenderer;
import kotlin.jvm.functions.Function0;

public final class AttachSurfaceTask implements Function0 {
    public final EventApi owner;
    public final Surface surface;

    public AttachSurfaceTask(EventApi eventApi, Surface surface) {
        this.owner = eventApi;
        this.surface = surface;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventApi api = this.owner;
        GlRenderer offscreen = api.offscreenRenderer;
        GlRenderer surfaceRenderer = api.surfaceRenderer;
        GlRenderer shared = api.sharedRenderer;
        // Only rebuild once the root context exists.
        if (shared.initialized.get()) {
            offscreen.release();
            surfaceRenderer.release();
            EGLContext context = shared.eglContext;
            // The Surface goes with a fixed 2×2 size; only the offscreen renderer gets the owner's
            // width and height.
            surfaceRenderer.create(2, 2, surface, context);
            // Runs after the surface renderer's create, whose eglContext it passes as the share
            // context.
            offscreen.create(api.width, api.height, null, surfaceRenderer.eglContext);
        }
        return null;
    }
}
