package app.coroutines.internal2

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NotCompleted
import kotlinx.coroutines.internal.ConcurrentLinkedListNode

internal abstract class SegmentBase<S : SegmentBase<S>>(@JvmField val segmentId: Long, prev: S?, pointers: Int)
    : ConcurrentLinkedListNode<S>(prev), NotCompleted {

    /*
        Holds the number of cleaned slots in the lower 16 bits and
        the number of pointers to this segment in the bits above.
     */
    @Volatile
    private var `cleanedAndPointers$volatile`: Int = pointers shl POINTERS_SHIFT

    /**
     * Equal to getMaxSlots() only when no pointers remain and every slot is cleaned: with 32
     * slots, value 32 means zero pointers, 32 cleaned.
     */
    final override val isRemoved: Boolean get() = `cleanedAndPointers$volatile` == getMaxSlots() && next != null

    /**
     * Drops one pointer from the upper bits; true when that leaves none and every slot is cleaned.
     */
    fun tryRelease(): Boolean =
        cleanedUpdater.addAndGet(this, -(1 shl POINTERS_SHIFT)) == getMaxSlots() && next != null

    fun incPointer() {
        // Adds one to the cleaned count in the low bits; remove() runs when this reaches the fully
        // cleaned, pointer-free value.
        if (cleanedUpdater.incrementAndGet(this) == getMaxSlots()) remove()
    }

    fun tryIncPointers(): Boolean {
        while (true) {
            val cur = `cleanedAndPointers$volatile`
            // Refuses a new pointer once the segment meets the same condition as isRemoved.
            if (cur == getMaxSlots() && next != null) return false
            if (cleanedUpdater.compareAndSet(this, cur, cur + (1 shl POINTERS_SHIFT))) return true
        }
    }

    abstract fun getMaxSlots(): Int

    abstract fun cleanSlot(index: Int, context: CoroutineContext)

    companion object {
        @JvmField
        val cleanedUpdater: AtomicIntegerFieldUpdater<SegmentBase<*>> =
            AtomicIntegerFieldUpdater.newUpdater(
                SegmentBase::class.java,
                "cleanedAndPointers\$volatile")

        // The cleaned count must stay below 65536 to fit beneath the pointer bits.
        private const val POINTERS_SHIFT: Int = 16
    }
}
