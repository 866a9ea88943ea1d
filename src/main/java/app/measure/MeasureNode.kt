/*
 * Times a named step from construction to a caller-set end, nesting child steps into a tree.
 */
package app.measure

import java.util.ArrayList

class MeasureNode(private val description: String) : MeasurementScope {

    private val startMilli: Long = System.currentTimeMillis()
    var endMilli: Long? = null
    val children: ArrayList<MeasureNode> = arrayListOf<MeasureNode>()

    /**
     * Recursively snapshots the whole tree; an endMilli that was never set stays null.
     */
    fun toResult(): MeasureResult {
        return MeasureResult(
            startMilli = startMilli,
            description = description,
            child = children.map { it.toResult() },
            endMilli = endMilli,
        )
    }
}
