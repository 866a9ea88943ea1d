/*
 * Sets up the camera preview's GL pipeline on the calling thread and then may start the frame
 * loop. It brings up the display renderer's EGL surface and compiles a camera program whose
 * external OES textures are fed through a SurfaceTexture. It builds a frame buffer whose first
 * texture the screen program draws, and it creates an offscreen renderer. The initialized and
 * surfaceReady flags are set only after their parts exist. When RenderState.running is true, it
 * marks the state active and launches FrameLoopCoroutine on the IO dispatcher.
 */
package app.camera2

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import glutil.GlUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import render.FrameBufferUtil

class InitGlAction(
    private val view: CameraSurfaceView,
) : () -> Unit {
    override operator fun invoke() {
        val view = view
        val renderer = view.displayRenderer
        val context = view.context
        val width = view.previewWidth
        val height = view.previewHeight

        renderer.initDisplay()
        renderer.createSurface(2, 2, view.holder.surface, null)
        // The GLES20 calls below need a current EGL context on this thread, so this must come
        // before them.
        renderer.makeCurrent()

        val cameraRenderer = view.cameraRenderer
        val screenProgram = cameraRenderer.screenProgram
        cameraRenderer.context = context
        cameraRenderer.width = width
        cameraRenderer.height = height

        // Camera program: samples the external OES textures the camera writes into.
        val cameraProgram = cameraRenderer.cameraProgram
        cameraProgram.width = width
        val frameBuffer = cameraProgram.frameBuffer
        cameraProgram.height = height
        GlUtil.checkGlError("initGl start")
        // Both programs share the simple_vertex shader and differ only in their fragment shader.
        cameraProgram.program = GlUtil.createProgram(
            GlUtil.readRawText(context, com.garlatec.android.R.raw.simple_vertex),
            GlUtil.readRawText(context, com.garlatec.android.R.raw.camera_fragment)
        )
        // Locations are looked up by name after linking. A name the shader lacks or optimizes away
        // yields -1.
        cameraProgram.positionHandle = GLES20.glGetAttribLocation(cameraProgram.program, "aPosition")
        cameraProgram.textureCoordHandle = GLES20.glGetAttribLocation(cameraProgram.program, "aTextureCoord")
        cameraProgram.mvpMatrixHandle = GLES20.glGetUniformLocation(cameraProgram.program, "uMVPMatrix")
        cameraProgram.stMatrixHandle = GLES20.glGetUniformLocation(cameraProgram.program, "uSTMatrix")
        cameraProgram.stMatrixHandle = GLES20.glGetUniformLocation(cameraProgram.program, "uSTMatrix")
        val textures = cameraProgram.textures
        // Texture names are generated for the whole array in one call, so the array's size sets
        // how many textures there are.
        GLES20.glGenTextures(textures.size, textures, 0)
        for (i in textures.indices) {
            // Each texture gets its own unit, GL_TEXTURE0 + i, so two textures use units 0 and 1.
            // External OES textures allow no mipmaps, so only linear or nearest filtering applies.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[i])
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        }
        // Only textures[0] receives camera frames through this SurfaceTexture.
        cameraProgram.surfaceTexture = SurfaceTexture(textures[0])
        // Sets incoming buffers to the preview size so frames match the frame buffer created
        // below.
        cameraProgram.surfaceTexture.setDefaultBufferSize(width, height)
        // The Surface wraps the SurfaceTexture so a producer such as the camera can draw into it.
        cameraProgram.surface = Surface(cameraProgram.surfaceTexture)
        // This must run before the screen program setup, which reads textureIds[0] from this frame
        // buffer.
        FrameBufferUtil.create(width, height, frameBuffer.frameBufferIds, frameBuffer.renderBufferIds, frameBuffer.textureIds)
        GlUtil.checkGlError("initGl end")

        // Screen program: draws the frame buffer's texture.
        screenProgram.width = width
        screenProgram.height = height
        screenProgram.textureId = frameBuffer.textureIds[0]
        GlUtil.checkGlError("initGl start")
        screenProgram.program = GlUtil.createProgram(
            GlUtil.readRawText(context, com.garlatec.android.R.raw.simple_vertex),
            GlUtil.readRawText(context, com.garlatec.android.R.raw.simple_fragment)
        )
        screenProgram.positionHandle = GLES20.glGetAttribLocation(screenProgram.program, "aPosition")
        screenProgram.textureCoordHandle = GLES20.glGetAttribLocation(screenProgram.program, "aTextureCoord")
        screenProgram.mvpMatrixHandle = GLES20.glGetUniformLocation(screenProgram.program, "uMVPMatrix")
        screenProgram.stMatrixHandle = GLES20.glGetUniformLocation(screenProgram.program, "uSTMatrix")
        screenProgram.samplerHandle = GLES20.glGetUniformLocation(screenProgram.program, "uSampler")
        GlUtil.checkGlError("initGl end")
        // Set only after both programs are linked and their handles fetched.
        cameraRenderer.initialized.set(true)

        view.offscreenRenderer.initDisplay()
        // The offscreen surface uses the preview size and is given the display renderer's EGL
        // context.
        view.offscreenRenderer.createSurface(view.previewWidth, view.previewHeight, null, renderer.eglContext)
        view.surfaceReady.set(true)
        // Registered last, so frame callbacks reach the view only after surfaceReady is true.
        view.cameraRenderer.cameraProgram.surfaceTexture.setOnFrameAvailableListener(view)

        val renderState = view.renderState
        val callback = SwitchTask(view, 0)
        // The frame loop only starts when rendering is enabled.
        if (!renderState.running) {
            return
        }
        // Active is set before the launch, so the loop's first check passes. Clearing it later
        // ends the loop after its current delay.
        renderState.active = true
        // The job is kept in renderState.job. The coroutine runs in a fresh scope that no
        // lifecycle owns.
        renderState.job = CoroutineScope(Dispatchers.IO).launch {
            FrameLoopCoroutine(renderState, callback)()
        }
    }
}
