/*
 * Reports whether a class can be loaded by name, turning every failure into false and logging it.
 */
package app.diagnostics

import app.logging.EventLogger

object ClassAvailability {
    /**
     * Returns true when a class can be loaded at runtime.
     */
    fun isClassAvailable(clazz: String, logger: EventLogger?): Boolean {
        return try {
            @Suppress("UNUSED_VARIABLE")
            val c = Class.forName(clazz)
            true
        } catch (t: ClassNotFoundException) {
            logger?.warn("Class not available:$clazz: $t")
            false
        } catch (t: UnsatisfiedLinkError) {
            logger?.error("Failed to load (UnsatisfiedLinkError) $clazz: $t")
            false
        } catch (t: Throwable) {
            logger?.error("Failed to initialize $clazz: $t")
            false
        }
    }
}
