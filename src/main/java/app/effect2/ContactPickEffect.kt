/*
 * Lets the user pick a contact's phone entry and hands the chosen contact URI to
 * LoadDefaultPhoneCoroutine, which offers the resulting phone to the event's channel.
 */
package app.effect2

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.activity.IntentLauncher
import app.effect3.Effect2
import app.effect3.EffectHandler
import fenberia.event.PhoneChannel
import kotlinx.coroutines.launch

class ContactPickEffect(private val activity: Activity) : EffectHandler<PhoneChannel> {
    override suspend fun handle(effect: Effect2) {
        val phoneChannel = effect as PhoneChannel
        val host = activity as AppCompatActivity
        IntentLauncher.launchIntentWithCallback(activity, Intent(Intent.ACTION_PICK).apply { data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI }){ activityResult ->
            val intent = activityResult.data ?: return@launchIntentWithCallback
            val selectedContact = intent.data ?: return@launchIntentWithCallback
            // Loading runs in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed first.
            host.lifecycleScope.launch {
                LoadDefaultPhoneCoroutine(activity).loadDefaultPhone(selectedContact, phoneChannel)
            }
        }
    }
}
