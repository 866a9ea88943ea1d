package app.activity

import appupdate.PermissionGrant
import com.google.android.gms.tasks.OnFailureListener

internal class FailureCallbackListener(private val callback: (PermissionGrant?, Boolean) -> Unit) : OnFailureListener {
    override fun onFailure(it: Exception) {
        // Any failure reports no grant and false. The exception itself is dropped.
        callback(null, false)
    }
}
