/*
 * Queries the given content URI for all rows, ordered by display name with localized collation,
 * and turns each row that has both a display name and a number into a Phone. Rows where either
 * column is missing or null are skipped. Any failure while reading is logged through ErrorLogger
 * instead of being thrown, and the list built so far is returned.
 */
package contacts

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.meltatec.feature.ably.domain.dto.Phone
import logging.ErrorLogger
import kotlin.io.use

class ContactPhonesLoader(
    private val context: Context,
    private val uri: Uri
) {
    suspend fun load(): List<Phone> {
        val phones = ArrayList<Phone>()

        val cursor: Cursor? = context.contentResolver.query(
            uri,
            null,
            null,
            null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} COLLATE LOCALIZED ASC"
        )
        // A null cursor yields an empty list.
        if (cursor != null) {
            // Rows read before a failure are kept
            runCatching {
                cursor.use {
                    // On an empty cursor, isAfterLast is already true after this call, so the loop
                    // body never runs.
                    it.moveToFirst()
                    while (!it.isAfterLast) {
                        // getColumnIndex returns -1 for an absent column, and takeIf keeps
                        // getString from being called with that index.
                        val name = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME).takeIf { index -> index >= 0 }?.let { index -> it.getString(index) }
                        val no = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER).takeIf { index -> index >= 0 }?.let { index -> it.getString(index) }
                        if (name != null && no != null)
                            phones.add(Phone(name, no))

                        it.moveToNext()
                    }
                    it.close()
                }
            }.onFailure {
                ErrorLogger.e(it)
            }
        }

        return phones
    }
}
