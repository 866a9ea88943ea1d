/*
 * Maps an IntentAction and its Bundle to a Fragment, or null.
 */
package app.activity

import android.os.Bundle
import app.intent.action.IntentAction

interface FragmentFactory {
    fun createFragment(action: IntentAction, bundle: Bundle): androidx.fragment.app.Fragment?
}
