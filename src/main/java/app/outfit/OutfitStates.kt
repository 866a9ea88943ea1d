/*
 * Wraps a state list; constructing it with an empty list throws IllegalArgumentException.
 */
package app.outfit

class OutfitStates(val states: ArrayList<*>) {
    init {
        require(states.isNotEmpty()) { "Outfit states is empty." }
    }

}
