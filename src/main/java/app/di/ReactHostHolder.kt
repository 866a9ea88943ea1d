package app.di

import com.facebook.react.ReactHost

/**
 * The React host the application built last. Written and read under [lock].
 */
object ReactHostHolder {
    val lock = Any()

    var reactHost: ReactHost? = null
}
