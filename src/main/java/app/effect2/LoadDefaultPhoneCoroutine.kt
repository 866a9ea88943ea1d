/*
 * Loads a picked contact's phones off the main thread and offers the first one to the given
 * channel.
 */
package app.effect2

import android.app.Activity
import android.net.Uri
import com.meltatec.feature.ably.domain.dto.Phone
import contacts.ContactPhonesLoader
import fenberia.event.PhoneChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDefaultPhoneCoroutine(private val activity: Activity) {
    suspend fun loadDefaultPhone(selectedContact: Uri, state: PhoneChannel) {
        // A contact with no phones yields Phone("", ""), so the channel still receives a value.
        val phone = withContext(Dispatchers.IO) { ContactPhonesLoader(activity, selectedContact).load() }.firstOrNull() ?: Phone("", "")
        state.offer(phone)
    }
}
