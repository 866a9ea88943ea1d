/*
 * Holds a user token and an anonymous token and writes both into a preferences editor under fixed
 * keys when invoked.
 */
package app.auth.repository

import storage.datastore.DataStorePreferences

class SaveTokensAction(private val userToken : String, private val anonymousToken : String) {
    /**
     * Being an operator, the action is called like a function as action(editor); the user token is
     * written first.
     */
    suspend operator fun invoke(editor: DataStorePreferences.Editor) {
        editor.putString("USER_TOKEN", userToken)
        editor.putString("ANONYMOUS_TOKEN", anonymousToken)
    }
}
