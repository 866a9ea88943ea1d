/*
 * Adds two integers as a function object, and overflow wraps as in normal Int arithmetic.
 */
package card.scan

private object IntAddFunction : (Int, Int) -> Int {
    override operator fun invoke(a: Int, b: Int): Int = b + a
}
