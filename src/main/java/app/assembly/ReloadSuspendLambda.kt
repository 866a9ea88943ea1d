/*
 * Asks the screen descriptor repository to refresh its session when run.
 */
package app.assembly

class ReloadSuspendLambda(val state: ComponentScreenViewModel) {
    suspend fun invokeSuspend() {
        state.screenDescriptorRepository.refreshSession()
    }
}
