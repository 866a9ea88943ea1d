// Stand-in for the Airbridge attribution SDK's entry point (the SDK is not served): no link is an attribution link here.
package co.ab180.airbridge

import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess

class Airbridge {
    companion object Interface {
        /**
         * Whether the SDK takes [intent]'s link to resolve it (the result then goes to [onSuccess]).
         * With no attribution service here it takes none, so the caller handles every link itself.
         */
        @JvmStatic
        fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>, onFailure: OnFailure? = null): Boolean = false
    }
}
