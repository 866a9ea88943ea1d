/*
 * Forwards each call to the view model's sendAnalyticsEvent.
 */
package app.folder

import app.camera.util.FolderGoodsViewModel

private class PresenterCallRef(private val receiver: FolderGoodsViewModel) {
    operator fun invoke() {
        receiver.sendAnalyticsEvent()
    }
}
