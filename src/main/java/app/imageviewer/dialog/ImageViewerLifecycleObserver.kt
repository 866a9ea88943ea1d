/*
 * Dismisses the image viewer when the observed lifecycle owner is destroyed, provided its dialog
 * has been created.
 */
package app.imageviewer.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ImageViewerLifecycleObserver(val imageViewerDialog: ImageViewerDialog<*>) :
    DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        imageViewerDialog.dismissIfCreated()
    }
}
