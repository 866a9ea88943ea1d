package app.effect2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import fenberia.event.UiEvent

/**
 * Registered under the "SimpleDialog" key; every result is ignored.
 */
class SimpleDialogResultListener(private val dialogState: UiEvent.GuideEvent) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The guide dialog's result needs no handling.
    }

}
