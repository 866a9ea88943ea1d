/*
 * Subclasses CrashlyticsInitProvider, passing the build flag ENABLE_ERROR_PAGE to its constructor.
 */
package com.garlatec.android.util

import app.crash.CrashlyticsInitProvider
import com.garlatec.android.BuildConfig

class AblyExceptionHandlerProvider : CrashlyticsInitProvider(BuildConfig.ENABLE_ERROR_PAGE)
