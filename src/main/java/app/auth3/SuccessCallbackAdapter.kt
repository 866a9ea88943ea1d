/*
 * Adapts a Kotlin lambda into a Play services task success listener.
 */
package app.auth3

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter<T>(
    private val callback: (T) -> Unit,
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = callback(result)
}
