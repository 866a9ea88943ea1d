/*
 * Starts activities from a Context in one of two ways. Without a result callback it calls
 * startActivity directly. With a callback it goes through the hosting activity's
 * ActivityResultRegistry and first records the launch arguments in that activity's saved state.
 * Callers pass a plain intent, a NavigationRequest or a store package name. An
 * ActivityNotFoundException from either branch is logged and shown as a toast instead of
 * propagating.
 */
package app.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import logging.ErrorLogger
import app.media.ActivityFinder
import app.navigation.NavigationRequest
import app.util2.toBundleOf
import com.garlatec.android.R

object IntentLauncher {
    fun launchIntent(
        context: Context, intent: Intent,
        options: ActivityOptionsCompat? = null,
        savedStateArgs: Map<String, Any> = emptyMap(),
        callback: ActivityResultCallback<ActivityResult>? = null,
    ) {
        try {
            if (callback != null) {
                // The context must resolve to an AppCompatActivity that also implements
                // SavedStateHolderOwner. If either cast fails it throws ClassCastException, which
                // the catch below does not handle.
                val activity = ActivityFinder.findActivity(context) as AppCompatActivity
                with(activity as SavedStateHolderOwner) {
                    // The key is built from the intent's hash code, so a hash of 12345 gives
                    // "IntentUtil-Intent#{12345}".
                    val key = "IntentUtil-Intent#{${intent.hashCode()}}"
                    // The saved arguments are written to the activity's saved state under this key
                    // before the launch.
                    this@with.holder.saveResultKey(savedStateArgs.toBundleOf(), key)
                    val launcher = activity.activityResultRegistry.register(
                        key,
                        ActivityResultContracts.StartActivityForResult(),
                        StateRestoringCallback(
                        holder = holder,          // with()가 제공하는 홀더
                        callback = callback       // 바깥 람다(외부 콜백)를 내부 콜백에 전달
                    )
                    )
                    holder.resultLauncher = launcher
                    launcher.launch(intent, options)
                }
            } else {
                context.startActivity(intent, options?.toBundle())
            }
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.e(e)
            ToastPresenter(context).showToast(R.string.arch_activity_util_handle_error)
        }
    }

    fun launchIntentWithCallback(
        context: Context,
        intent: Intent,
        callback: ActivityResultCallback<ActivityResult>? = null
    ) = launchIntent(context, intent, callback = callback)

    /**
     * No transition options are passed on this path.
     */
    fun launchEffect(context: Context, effect: NavigationRequest) =
        launchIntent(context, effect.toIntent(context), savedStateArgs = effect.savedStateArgs, callback = effect.callback)

    /**
     * 마켓 앱으로 스토어 페이지를 열고, 처리할 수 있는 앱이 없으면 웹 스토어 페이지로 이동한다.
     */
    fun openPlayStore(context: Context, packageName: String) {
        try {
            // The store page is opened with the market scheme first.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // The web fallback has no callback, so it goes through plain startActivity; if that
            // also fails, the error is logged and toasted.
            launchIntentWithCallback(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
