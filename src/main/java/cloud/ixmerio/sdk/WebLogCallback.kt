/*
 * Forwards each web log string to the internal logger under a web type label.
 */
package cloud.ixmerio.sdk

internal object WebLogCallback: (String) -> Unit {
    override fun invoke(value: String) {
        IxmeRio.logInternal("IxmeRioLogType.WEB",value)
    }
}
