package activity

import android.app.Activity
import android.content.Intent
import channel.SignChannel
interface ActivityResultHandler {
    suspend fun runInActivity(sign: SignChannel<Open<Activity>>, activity: Activity): Result<Signed>
    suspend fun runFlow(sign: SignChannel<Open<Activity>>): Result<Signed>

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    suspend fun resolveState(): Result<Signed>?
}
