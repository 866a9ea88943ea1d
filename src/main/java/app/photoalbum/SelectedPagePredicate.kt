/*
 * A function object that returns true when currentPage() equals targetPage, reading the current
 * page fresh on every call.
 */
package app.photoalbum

class SelectedPagePredicate(val currentPage: () -> Int, val targetPage: Int): () -> Boolean {
    override fun invoke() = currentPage() == targetPage
}
