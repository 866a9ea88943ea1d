package cloud.ixmerio.sdk.extension

import android.telephony.TelephonyManager

/** MCC+MNC of the network the device is registered on (e.g. "45005"), "" when there is none. */
fun TelephonyManager.mccMnc(): String = networkOperator.orEmpty()
