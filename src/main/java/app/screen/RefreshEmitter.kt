/*
 * Suspends while putting one reload request on the model's reload flow.
 */
package app.screen

class RefreshEmitter(private val model: ScreenModel) {

    suspend fun emit() {
        model.reloadRequests.emit(Unit)
    }
}
