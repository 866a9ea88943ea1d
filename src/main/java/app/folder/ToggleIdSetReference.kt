/*
 * Toggles an id in receiver.selectedGoodsIds by assigning a new set: present ids are removed and
 * absent ones are added.
 */
package app.folder

import app.camera.util.FolderGoodsViewModel

class ToggleIdSetReference(private val receiver: FolderGoodsViewModel) : (Long) -> Unit {
    override fun invoke(id: Long) {
        val selectedIds = receiver.selectedGoodsIds
        val set = selectedIds.value
        selectedIds.value = if (set.contains(id)) set - id else set + id
    }
}
