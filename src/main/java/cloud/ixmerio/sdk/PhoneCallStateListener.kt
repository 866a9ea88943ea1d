/*
 * Listens for phone call state changes and passes each known state to the player activity's view
 * model.
 */
package cloud.ixmerio.sdk

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class PhoneCallStateListener(private val activity: IxmeRioPlayerActivity) : PhoneStateListener(){
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        // Idle and ringing handlers receive the activity, off-hook receives nothing, and any other
        // state is ignored.
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> activity.viewModel.callStateIdle(activity)
            TelephonyManager.CALL_STATE_RINGING -> activity.viewModel.callStateRinging(activity)
            TelephonyManager.CALL_STATE_OFFHOOK -> activity.viewModel.callStateOffHook()
            else -> {}
        }

    }
}
