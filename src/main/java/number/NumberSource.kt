/*
 * Declares a read-only integer that implementers expose through number.
 */
package number

interface NumberSource {
    val number: Int
}
