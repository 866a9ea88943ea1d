/*
 * A MutableList that stores elements in an ArrayList and exposes a read-only StateFlow of list
 * snapshots. Every mutating method changes only the backing items, and collectors see nothing
 * until publish() runs, so callers can batch edits and then publish once.
 */
package app.util.observable

import kotlinx.coroutines.flow.asStateFlow

class ObservableList<T>(
    initList: List<T>
) : MutableList<T> {

    /**
     * Starts empty; initList is not copied here, so size and get see none of its elements until
     * they are added.
     */
    val items: ArrayList<T> = ArrayList()

    /**
     * Seeded with initList, which flow emits until the first publish().
     */
    val state = kotlinx.coroutines.flow.MutableStateFlow(initList)

    val flow = state.asStateFlow()

    override fun add(index: Int, element: T) {
        items.add(index, element)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return items.addAll(index, elements)
    }

    // Pushes a snapshot of the current items to the state
    fun publish() {
        // toList() copies items into a new list, so later edits don't alter what collectors hold;
        // a snapshot equal to the current value emits nothing, since StateFlow compares by equals.
        state.value = this.toList()
    }

    override fun clear() {
        items.clear()
    }

    override fun contains(element: T): Boolean {
        return items.contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return items.containsAll(elements)
    }

    override fun get(index: Int): T {
        return items[index]
    }

    override fun indexOf(element: T): Int {
        return items.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): MutableIterator<T> {
        return items.iterator()
    }

    override fun lastIndexOf(element: T): Int {
        return items.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<T> {
        return items.listIterator()
    }

    override fun removeAt(index: Int): T {
        return items.removeAt(index)
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return items.removeAll(elements)
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return items.retainAll(elements)
    }

    override fun set(index: Int, element: T): T {
        return items.set(index, element)
    }

    override val size: Int
        get() = items.size

    /**
     * Returns a live view of items; edits through it, or through iterators, also skip the state
     * until publish().
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        return items.subList(fromIndex, toIndex)
    }

    override fun add(element: T): Boolean {
        return items.add(element)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return items.addAll(elements)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return items.listIterator(index)
    }

    override fun remove(element: T): Boolean {
        return items.remove(element)
    }
}
