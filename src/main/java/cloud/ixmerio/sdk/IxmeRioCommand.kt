/*
 * Command names that onReceivedCommand's documentation points to.
 */
package cloud.ixmerio.sdk

internal enum class IxmeRioCommand {
    EVENT_LOG,CLICK_BACK_BUTTON,ON_ENTERED_PRIVATE_CAMPAIGN
}
