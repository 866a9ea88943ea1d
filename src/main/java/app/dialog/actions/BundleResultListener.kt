/*
 * Adapts a fragment result to a map callback: the request key is ignored and the bundle is
 * converted with toMap.
 */
package app.dialog.actions

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import app.util2.toMap

class BundleResultListener(
    private val callback: (Map<String, Any?>) -> Unit
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        callback.invoke(bundle.toMap())
    }
}
