/*
 * Turns each effect a view model emits into an Android action on one activity. EffectBinder feeds
 * every effect it collects while the screen is STARTED into run, which dispatches by type,
 * resolves texts through text and calls consume once a branch handled the effect. The runner keeps
 * one progress dialog in progress: each show replaces the dialog already up and each hide clears
 * it. Answering dialogs report back through the effect's own deferred, which executeAction awaits.
 * An effect opened for a result gets its own activity-result registration, dropped after its
 * result arrives.
 */
package com.meltatec.arch.presentation.effect

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.effect3.Effect2
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import com.meltatec.arch.presentation.delegator.ActionDelegator
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.ErrorDialogEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.LoadingEffect
import com.meltatec.arch.presentation.effect.global.LoadingEffects
import com.meltatec.arch.presentation.effect.global.LockUiEffect
import com.meltatec.arch.presentation.effect.global.MainEffect
import com.meltatec.arch.presentation.effect.global.MessageEffects
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.effect.global.ProgressEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import java.util.concurrent.atomic.AtomicInteger

/**
 * Carries out the app-wide effects a view model sends, on [activity]: finishing with a result,
 * opening screens by intent action, toasts, dialogs and the loading indicator. An effect it does not
 * know stays unconsumed (the screen context reports it).
 */
class ScreenEffectRunner(private val activity: ComponentActivity) {

    /**
     * The one progress dialog on screen, or null when none is shown.
     */
    private var progress: ProgressDialog? = null

    fun run(effect: Effect2) {
        // A batch runs only when its consume() returns true, so a batch already handled is not
        // replayed. Its effects then run in order through this same method, a nested batch
        // recursing, and the batch skips the consume call at the end.
        if (effect is EffectBatch) {
            if (!effect.consume()) return
            effect.effects.forEach(::run)
            return
        }
        // The first matching branch wins, and ToastEffect.Dismiss is listed ahead of ToastEffect
        // and does nothing. Several loading types map onto the same dialog. For example,
        // LoadingEffects.Show(messageId = null, message = "Saving", blocking = true) becomes
        // showProgress("Saving", false), a dialog the user cannot cancel.
        when (effect) {
            is FinishEffect -> finish(effect.data)
            is GlobalEffect -> open(effect)
            is ToastEffect.Dismiss -> Unit
            is ToastEffect -> toast(effect)
            is ErrorDialogEffect -> errorDialog(effect)
            is DialogEffect -> confirm(effect, effect.titleResId, effect.messageResId, effect.positiveResId, effect.negativeResId, effect.cancelable)
            is DialogEffects.DialogEffect ->
                confirm(effect, effect.title, effect.body, effect.positiveText, effect.negativeText, effect.cancelable)
            is DialogEffects.Confirm ->
                confirm(effect, effect.titleResId, effect.messageResId, effect.positiveResId, effect.negativeResId, effect.cancelable)
            is DialogEffects.Message -> alert(effect.message)
            is LoadingEffect.Show -> showProgress(effect.messageResId, effect.cancelable)
            is LoadingEffects.Show -> showProgress(effect.messageId ?: effect.message, !effect.blocking)
            is ProgressEffect.Show -> showProgress(effect.messageId, effect.cancelable)
            is LockUiEffect.Lock -> showProgress(effect.messageId, false)
            is DialogEffect.ShowLoadingEvent -> showProgress(effect.message, false)
            is MessageEffects.Show -> showProgress(effect.message, false)
            is LoadingEffect.Hide, is LoadingEffects.Hide, is ProgressEffect.Hide, is LockUiEffect.Unlock,
            is DialogEffect.DismissAction, is MessageEffects.Dismiss -> hideProgress()
            is PhotoPickerEffect.Finish -> finish(effect.result)
            is PhotoPickerEffect.SelectResult -> finish(effect.couponData)
            is PhotoPickerEffect.Close, is PhotoPickerEffect.Dismiss -> activity.finish()
            is MainEffect.GoShopping -> goShopping()
            // A screen the view model's items open (a goods card's goods detail, a link).
            is NavigationRequest -> activity.startActivity(effect.toIntent(activity))
            else -> return
        }
        // Only effects a branch handled reach this line; unknown ones leave through else without
        // being consumed.
        effect.consume()
    }

    /**
     * An Int is read as a string resource id, a CharSequence is used as it is and any other object
     * goes through toString. Null stays null, so callers can skip the text or leave it empty.
     */
    private fun text(message: Any?): CharSequence? = when (message) {
        null -> null
        is Int -> activity.getString(message)
        is CharSequence -> message
        else -> message.toString()
    }

    /**
     * A null result only finishes and sets no result. A map is copied into the result intent's
     * extras through bundleOf, which throws for a value type a Bundle cannot hold.
     */
    private fun finish(result: Map<String, Any?>?) {
        if (result != null) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtras(bundleOf(*result.map { it.key to it.value }.toTypedArray())))
        }
        activity.finish()
    }

    private fun open(effect: GlobalEffect) {
        var intent = Intent(effect.action)
        // An action under the app's own prefix is pinned to this app's package, so only this app's
        // components resolve it.
        if (effect.action?.startsWith(APP_ACTION_PREFIX) == true) intent.setPackage(activity.packageName)
        // setDataAndType is needed when both are given, because setting the data alone clears the
        // type and setting the type alone clears the data.
        when {
            effect.data != null && effect.mimeType != null -> intent.setDataAndType(Uri.parse(effect.data), effect.mimeType)
            effect.data != null -> intent.data = Uri.parse(effect.data)
            effect.mimeType != null -> intent.type = effect.mimeType
        }
        effect.extras?.let { extras -> intent.putExtras(bundleOf(*extras.map { it.key to it.value }.toTypedArray())) }
        // The chooser wraps the intent after its data and extras are filled, so they travel on the
        // inner intent.
        if (effect.hasChooser) intent = Intent.createChooser(intent, null)
        if (!effect.isForResult) {
            activity.startActivity(intent)
            return
        }
        // Registered for this one launch and dropped once the result is back.
        val key = "screen_effect_result_${requestCounter.incrementAndGet()}"
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        // Each launch registers under a fresh key from the shared counter (screen_effect_result_1,
        // then _2), so launches from different runners do not collide. The callback passes the
        // result to deliverResult, which calls whichever result callbacks the effect has, and then
        // unregisters.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) { result ->
            effect.deliverResult(result)
            launcher?.unregister()
        }
        launcher.launch(intent)
    }

    private fun goShopping() {
        // Opens HOME_LINK inside this app with CLEAR_TOP and NEW_TASK, then closes the current
        // screen as well.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(HOME_LINK))
            .setPackage(activity.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    private fun toast(effect: ToastEffect) {
        // A message that resolves to null shows no toast.
        val message = text(effect.message) ?: return
        Toast.makeText(activity, message, if (effect.isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    private fun alert(message: Any?) {
        AlertDialog.Builder(activity)
            .setMessage(text(message))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun errorDialog(effect: ErrorDialogEffect) {
        // The same resolved text is shown and handed to onConfirm as its second argument, with
        // null as the first.
        val message = text(effect.messageId)
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> effect.onConfirm?.invoke(null, message) }
            .show()
    }

    private fun confirm(
        effect: ActionDelegator<Boolean>,
        title: Any?,
        message: Any?,
        positive: Any?,
        negative: Any?,
        cancelable: Boolean,
    ) {
        // The positive button offers true, and cancelling by back or a tap outside offers false.
        // Because offer completes the deferred, only the first answer reaches executeAction and
        // later offers return false. The positive text falls back to the platform's OK.
        val builder = AlertDialog.Builder(activity)
            .setTitle(text(title))
            .setMessage(text(message))
            .setCancelable(cancelable)
            .setPositiveButton(text(positive) ?: activity.getString(android.R.string.ok)) { _, _ -> effect.offer(true) }
            .setOnCancelListener { effect.offer(false) }
        // A dialog with no negative text has only the one button.
        text(negative)?.let { builder.setNegativeButton(it) { _, _ -> effect.offer(false) } }
        builder.show()
    }

    @Suppress("DEPRECATION")
    private fun showProgress(message: Any?, cancelable: Boolean) {
        // The dialog already up is dismissed first; otherwise a second show would leave the
        // earlier dialog on screen with no reference left to dismiss it.
        hideProgress()
        progress = ProgressDialog(activity).apply {
            setMessage(text(message))
            setCancelable(cancelable)
            show()
        }
    }

    private fun hideProgress() {
        progress?.dismiss()
        progress = null
    }

    private companion object {
        const val APP_ACTION_PREFIX = "com.meltatec.intent.action."
        const val HOME_LINK = "ably://home"
        /**
         * Shared by every runner in the process, so result keys stay distinct across screens.
         */
        val requestCounter = AtomicInteger()
    }
}
