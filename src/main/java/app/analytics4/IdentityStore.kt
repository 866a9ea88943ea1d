/*
 * Holds the current identity behind a fair read-write lock and notifies listeners when it is
 * replaced by an unequal value. Listeners are guarded by their own lock.
 */
package app.analytics4

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

internal class IdentityStore {
    private val rwLock = ReentrantReadWriteLock(true)

    private var identity = Identity()

    val listenersLock: Any = Object()

    private val listeners = mutableSetOf<(Identity) -> Unit>()

    fun updateIdentity(
        identity: Identity
    ) {
        // The swap runs under the write lock and returns the previous value; notification runs
        // after the lock is released.
        val initialIdentity = rwLock.write {
            val previous = this.identity
            this.identity = identity
            previous
        }
        // Listeners are notified only when the identity actually changed.
        if (identity != initialIdentity) {
            // The set is copied under the lock and listeners run outside it, so changes to the set
            // mid-notification do not affect this pass.
            val listeners = synchronized(listenersLock) {
                this.listeners.toSet()
            }
            listeners.forEach { listener ->
                listener(identity)
            }
        }
    }
}
