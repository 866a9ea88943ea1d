/*
 * Casts the received frame time to Number and converts it to Long.
 */
package app.compose.input

class ScaleEventLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Number).toLong()
    }
}
