package com.meltatec.arch.presentation.ui

import android.content.Context
import android.content.Intent

/** Intents that open the system's own settings screens for this app. */
object SystemIntents {

    /** The system's notification settings of this app (the extras each Android version reads). */
    fun systemNotificationSettingIntent(context: Context): Intent =
        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            .putExtra("app_package", context.packageName)
            .putExtra("app_uid", context.applicationInfo.uid)
            .putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
}
