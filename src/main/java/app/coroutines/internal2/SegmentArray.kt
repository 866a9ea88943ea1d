/*
 * An index-addressed slot array in which reads past the end give null and writes past the end copy
 * the slots into a larger array.
 */
package app.coroutines.internal2

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.scheduling.CoroutineScheduler

internal class SegmentArray<T>(initialSize: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T> = AtomicReferenceArray(initialSize)

    fun size(): Int = array.length()

    fun get(i: Int): T? {
        val array = array
        return if (i < array.length()) array[i] else null
    }

    operator fun set(i: Int, segment: CoroutineScheduler.Worker?) {
        val array = array
        val oldSize = array.length()
        if (i < oldSize) {
            array[i] = segment as T
            return
        }
        // Grows to at least double the size, so with 4 slots, writing index 5 gives max(6, 8) = 8
        // slots.
        val newSize = (i + 1).coerceAtLeast(2 * oldSize)
        val newArray = AtomicReferenceArray<T>(newSize)
        for (j in 0 until oldSize) {
            newArray[j] = array[j]
        }
        newArray[i] = segment as T
        // The new array is published only after every old slot has been copied into it.
        this.array = newArray
    }
}
