/*
 * Adapts a list and a per-item renderer into a function from index to rendered result.
 */
package app.filter.ui

public class IndexedItemMapper<T, R>(private val items: List<T>, private val
    itemRenderer: (T) -> R) : Function1<Int, R> {
      /**
       * An index outside the list's bounds throws IndexOutOfBoundsException from the list lookup.
       */
      override operator fun invoke(index: Int): R {
    val item = items[index]
    return itemRenderer(item)
  }
    }
