/*
 * One-argument function reference that stores the given PhotoEditor on an EditPhotoActivity as a
 * WeakReference, so the activity does not keep the editor alive; SaveEditedPhotoJob reads it back
 * and skips saving once it is cleared.
 */
package app.callbacks

import ja.burhanrashid52.photoeditor.PhotoEditor
import com.meltatec.feature.photo.ui.EditPhotoActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.FunctionReferenceImpl

class SetWeakPhotoRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val editor = o as PhotoEditor
        val activity = receiver as EditPhotoActivity
        activity.editorRef = WeakReference(editor)
        return Unit
    }
}
