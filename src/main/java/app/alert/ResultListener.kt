/*
 * Passes the Boolean stored under "result" to the callback; a missing key yields false.
 */
package app.alert

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ResultListener(
    val callback: (Boolean) -> Unit
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback(result.getBoolean("result"))
    }
}
