package appcontext

import android.content.Context

/**
 * The application context, for code that runs where no context is passed in. The application sets
 * it during start-up.
 */
object AppContextHolder {
    lateinit var applicationContext: Context
}
