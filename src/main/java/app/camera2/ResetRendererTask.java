/*
 * Tears down the whole rendering stack. It stops the frame ticker, then releases the offscreen,
 * surface and shared renderers in that order. Last it resets the filter pipeline and deletes the
 * pipeline's shader program.
 */
package app.camera2;

import android.opengl.GLES20;

import java.util.ArrayList;

import app.filter.FilterPipeline;
import app.render.RenderResource;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class ResetRendererTask implements Function0 {
    public final EventApi owner;

    public ResetRendererTask(EventApi eventApi) {
        this.owner = eventApi;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventApi api = this.owner;
        FrameTicker ticker = api.frameTicker;
        // The ticker is stopped before any renderer is released. A null job is skipped.
        ticker.running = false;
        Job job = ticker.job;
        if (job != null) {
            job.cancel(null);
        }
        ticker.scheduled = false;
        api.offscreenRenderer.release();
        api.surfaceRenderer.release();
        api.sharedRenderer.release();
        FilterPipeline pipeline = api.filterPipeline;
        // The pipeline is marked uninitialized before its source, filters and program are freed.
        pipeline.initialized.set(false);
        pipeline.source.release();
        ArrayList<RenderResource> filters = pipeline.filters;
        for (RenderResource filter : filters) {
            filter.release();
        }
        // Each filter is released before the list is emptied.
        filters.clear();
        GLES20.glDeleteProgram(pipeline.shader.programId);
        return null;
    }
}
