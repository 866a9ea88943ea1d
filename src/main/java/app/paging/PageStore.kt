/*
 * Keeps pages in an insertion-ordered map with untyped keys and values.
 */
package app.paging

class PageStore {

  val pages = LinkedHashMap<Any, Any>()

}
