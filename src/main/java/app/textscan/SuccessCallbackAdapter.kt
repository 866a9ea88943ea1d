/*
 * Adapts a Kotlin lambda into a success listener for ML Kit tasks.
 */
package app.textscan

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter(
    val callback: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        return callback(result)
    }
}
