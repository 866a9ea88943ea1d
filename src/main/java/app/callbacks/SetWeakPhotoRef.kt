package app.callbacks

import ja.burhanrashid52.photoeditor.PhotoEditor
import com.meltatec.feature.photo.ui.EditPhotoActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.FunctionReferenceImpl

class SetWeakPhotoRef(i: Int, o: Any?, c: Class<*>?, s: String?, s1: String?, i1: Int) :
    FunctionReferenceImpl(i, o, c, s, s1, i1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val editor = o as PhotoEditor
        val activity = receiver as EditPhotoActivity
        // Held weakly so the activity does not keep the editor alive; readers must handle a
        // cleared reference.
        activity.editorRef = WeakReference(editor)
        return Unit
    }
}
