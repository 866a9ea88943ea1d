/*
 * Forwards the enabled flag to updateSession on the view model's session repository.
 */
package folder.ui

class FastDeliverySetter(private val viewModel: FolderFilterViewModel, private val enabled: Boolean) {

    suspend fun set() {
        viewModel.screenDescriptorRepository.updateSession(enabled)
    }
}
