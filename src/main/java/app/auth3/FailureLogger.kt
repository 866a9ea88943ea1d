/*
 * Reports Play services task failures to ErrorLogger as logged exceptions.
 */
package app.auth3

import com.google.android.gms.tasks.OnFailureListener
import logging.ErrorLogger

class FailureLogger : OnFailureListener {
    override fun onFailure(it: Exception) {
        ErrorLogger.logException(it)
    }
}
