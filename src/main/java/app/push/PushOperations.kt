/*
 * Suspend contract for sending a notification by id and refreshing the push token.
 */
package app.push

interface PushOperations {

    suspend fun sendNotification(id: Long)
    suspend fun updateToken(token: String)

}
