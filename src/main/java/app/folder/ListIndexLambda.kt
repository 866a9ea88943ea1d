package app.folder

import folder.ui.FolderItem

// Content type of the folder at the given index; all folders share one type
internal final class ListIndexLambda(
    val folders: List<FolderItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing keeps an out-of-range index failing with IndexOutOfBoundsException.
        folders[index]
        return null
    }
}
