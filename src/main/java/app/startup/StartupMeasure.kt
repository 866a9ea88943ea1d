package app.startup

import app.measure.MeasureNode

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
}
