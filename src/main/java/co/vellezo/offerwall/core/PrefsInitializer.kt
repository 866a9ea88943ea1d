/*
 * Opens the private preferences file into SharedPrefs.sharedPreferences only while it is still
 * null. @Synchronized stops concurrent first calls on one instance from both creating it.
 */
package co.vellezo.offerwall.core

import android.content.Context

internal class PrefsInitializer {
  @Synchronized
  fun initSharedPreferences(context: Context) {
    if (SharedPrefs.sharedPreferences == null) {
      SharedPrefs.sharedPreferences =
          context.getSharedPreferences("co.vellezo.prefs", Context.MODE_PRIVATE)
    }
  }
}
