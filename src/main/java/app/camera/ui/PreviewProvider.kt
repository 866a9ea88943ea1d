/*
 * Has the Context parameter that view factories take, but ignores it and returns the binder's
 * previewView.
 */
package app.camera.ui

import android.content.Context
import com.meltatec.feature.ralnenia_live_story.editor.ui.util.StoryCameraBinder

class PreviewProvider(private val binder: StoryCameraBinder) : Function1<Context, Any?> {
    override operator fun invoke(p1: Context): Any {
        return binder.previewView
    }
}
