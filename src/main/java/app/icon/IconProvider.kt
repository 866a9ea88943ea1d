package app.icon

import com.garlatec.android.util.icon.AblyIconChangeAlarmReceiver

/**
 * Marks the application component as the source of the app icon settings: it fills the icon
 * alarm receiver's injected fields.
 */
interface IconProvider {
    fun injectAblyIconChangeAlarmReceiver(receiver: AblyIconChangeAlarmReceiver)
}
