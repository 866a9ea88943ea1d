package app.image

import app.size.SizeResolver

/** A [SizeResolver] that can be connected. */
interface Connectable : SizeResolver {

    /**
     * Adds connecting on top of SizeResolver and changes nothing about size().
     */
    fun connect()
}
