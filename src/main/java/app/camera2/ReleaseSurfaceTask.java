package app.camera2;

import app.gl.GlRenderer;

import kotlin.jvm.functions.Function0;

/**
 * Drops the window surface but keeps an offscreen context alive at the same size.
 */
public final class ReleaseSurfaceTask implements Function0 {
    public final EventApi owner;

    public ReleaseSurfaceTask(EventApi eventApi) {
        this.owner = eventApi;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventApi api = this.owner;
        GlRenderer offscreen = api.offscreenRenderer;
        // Offscreen goes first because, after an attach, it shares the surface renderer's context.
        offscreen.release();
        api.surfaceRenderer.release();
        // Recreate the offscreen context without a window surface, sharing the root context.
        offscreen.create(api.width, api.height, null, api.sharedRenderer.eglContext);
        return null;
    }
}
