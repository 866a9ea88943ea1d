/*
 * Supplies the preferences DataStore file, which preferencesDataStoreFile resolves from a fixed
 * name inside the context's DataStore directory.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

class DataStoreProvider(private val context: Context) : () -> File {
    override fun invoke(): File {
        return context.preferencesDataStoreFile("ably_datastore")
    }
}
