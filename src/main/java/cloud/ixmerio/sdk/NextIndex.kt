/*
 * Function object mapping an index to the following one, e.g. 3 to 4.
 */
package cloud.ixmerio.sdk

internal object NextIndex : (Int) -> Int? {
    override fun invoke(index: Int): Int? = index + 1
}
