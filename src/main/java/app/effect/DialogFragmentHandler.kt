/*
 * Shows a dialog fragment for a ComponentActionSkinInfo effect, or forwards the effect to an
 * already shown bottom sheet with the same tag. A new fragment comes from dialogFactory, with the
 * effect's args as a bundle plus the key under _NAVIGATION_REQUEST_KEY. That key is also its
 * fragment tag and the request key whose results go to BundleResultListener.
 */
package app.effect

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.activity.BaseBottomSheetDialog
import app.activity.FragmentFactory
import app.dialog.actions.BundleResultListener
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.DialogEvent
import app.util2.toBundleOf

class DialogFragmentHandler(
    val activity: Activity,
    val dialogFactory: FragmentFactory,
) : EffectHandler<DialogEvent.ComponentActionSkinInfo> {

    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as DialogEvent.ComponentActionSkinInfo
        // Throws ClassCastException if the activity is not an AppCompatActivity.
        val baseActivity = activity as AppCompatActivity

        val fragmentManager = baseActivity.supportFragmentManager
        // A destroyed FragmentManager cannot run transactions, so the effect is dropped.
        if(fragmentManager.isDestroyed)
            return
        // Without a tag, the key is the effect's toString and the lookup below is skipped, so a
        // new dialog is created.
        var key = effectVal.tag ?: effectVal.toString()
        // An already shown dialog with the same tag is re-attached and handles the effect itself
        var bottomSheetFragment : Fragment? = effectVal.tag?.let {
            fragmentManager.findFragmentByTag(key)?.apply {
                val tr = fragmentManager.beginTransaction()
                tr.attach(this)
                    .commitAllowingStateLoss()
            }
        }
        // A found fragment of any other type falls through, and a new dialog is created under the
        // same key.
        if(bottomSheetFragment is BaseBottomSheetDialog){
            effect.let { event -> bottomSheetFragment.onUnhandledEffect(event) }
            return
        }

        val fragmentOpt : DialogFragment? = effectVal.args.toBundleOf().apply {
            putString("_NAVIGATION_REQUEST_KEY", key)
        }.let {
            dialogFactory.createFragment(
                effectVal.action,
                it
            ) as DialogFragment?
        }
        fragmentOpt?.let { eventFragment ->
            effectVal.onResult?.let {
                fragmentManager.setFragmentResultListener(
                    key,
                    baseActivity,
                    BundleResultListener(
                        it
                    )
                )
            }
            // A fragment that is already added only has its dialog shown again, instead of a
            // second show transaction.
            if(!eventFragment.isAdded) {
                eventFragment.show(fragmentManager, key)
            }else{
                eventFragment.dialog?.show()
            }
        }
    }
}
