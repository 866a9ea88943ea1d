/*
 * Keeps one Analytics per instance name, created on first request under a shared lock and reused
 * afterwards. Each instance owns its own identity store and event queue.
 */
package app.analytics4

class Analytics {

    object InstanceRegistry {
        @JvmStatic
        fun getInstance(
            instanceName: String
        ): Analytics = synchronized(lock) {
            instances.getOrPut(instanceName) { Analytics() }
        }
    }

    internal val identityStore: IdentityStore = IdentityStore()
    internal val eventQueue: EventQueue = EventQueue()

    companion object {
        private val lock = Any()
        private val instances = mutableMapOf<String, Analytics>()
    }
}
