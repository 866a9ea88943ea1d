package app.startup

import app.measure.MeasureNode
import app.measure.MeasureResult
import app.measure.MeasurementScope

object StartupMeasure {
    val appStartMeasure = MeasureNode("AppStartMeasure")

    fun <T : Any> measure(description: String, block: (MeasureNode) -> T): T {
        val node = MeasureNode(description)
        appStartMeasure.children.add(node)
        val res = block(node)
        // If block throws, the node stays in the tree without endMilli being set.
        node.endMilli = System.currentTimeMillis()
        return res
    }

    /** The app start's steps measured so far, as a result tree. */
    fun measure(): MeasureResult = appStartMeasure.toResult()
}

/** Measures [block] as one step of the app's start; the block runs in that step's scope. */
fun <T : Any> measure(description: String, block: MeasurementScope.() -> T): T =
    StartupMeasure.measure(description) { node -> node.block() }
