package experiment

import storage.datastore.DataStorePreferences

class PutEncryptedStringAction(private val encryptedString: String) : suspend (DataStorePreferences.Editor) -> Unit {
    /**
     * Writes the value loadNordeVex reads when building the client.
     */
    override suspend fun invoke(editor: DataStorePreferences.Editor) {
        editor.putString("GROWTH_BOOK_ENCRYPTED_STRING", encryptedString)
    }
}
