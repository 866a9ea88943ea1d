/*
 * Holds an Android Context in a public class typed as AdvertisingIdProvider.
 */
package co.vellezo.offerwall.core

import android.content.Context

public class AppContextHolder(val context: Context) :
    AdvertisingIdProvider
