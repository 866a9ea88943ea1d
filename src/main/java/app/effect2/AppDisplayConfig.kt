/*
 * Reads the app name, builds the home deep link from the scheme string, and holds the notification
 * color and icon resources.
 */
package app.effect2

import app.di.ComponentApplication
import com.garlatec.android.R

class AppDisplayConfig(componentApplication: ComponentApplication) {
    val appName: String = componentApplication.getString(R.string.app_name)
    val homeUrl: String = componentApplication.getString(R.string.scheme) + "://home/today"
    val colorRes: Int = R.color.gray10
    val iconRes: Int = R.drawable.ic_notification
}
