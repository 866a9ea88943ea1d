/*
 * When a DismissAction arrives, dismisses the fragment tagged PROGRESS_DLG if one is attached; a
 * fragment under that tag that is not a DialogFragment is left alone.
 */
package app.effect

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogEffect

class ProgressDialogDismissHandler(
    val activity: Activity,
) : EffectHandler<DialogEffect.DismissAction> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as DialogEffect.DismissAction

        if(activity is AppCompatActivity){
            activity.supportFragmentManager?.findFragmentByTag("PROGRESS_DLG")?.let { fragment ->
                var dialogFragment : DialogFragment?= null
                if(fragment is DialogFragment){
                    dialogFragment = fragment
                }
                // dismissAllowingStateLoss still works after the activity has saved its state,
                // where a plain dismiss would throw.
                dialogFragment?.dismissAllowingStateLoss()
            }
        }
    }
}
