/*
 * Passes text to onChange only when it is 30 characters or fewer.
 */
package app.ui2

class MaxLengthTextFilter(
    @JvmField val onChange: Function1<String, Unit>,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        // length counts UTF-16 code units, so one emoji can count as two.
        if (it.length <= 30) {
            onChange.invoke(it)
        }
    }
}
