/*
 * A function object that accepts any map and does nothing with it.
 */
package app.filter.sync

class IgnoreMapAction : (Map<*, *>) -> Unit {
    override fun invoke(params: Map<*, *>) = Unit
}
