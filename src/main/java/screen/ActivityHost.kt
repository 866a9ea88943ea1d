/*
 * Contract for something that may hold an activity and can switch a loading indicator on or off.
 */
package screen

import android.app.Activity

interface ActivityHost {

    val activity: Activity?

    fun setLoading(loading: Boolean)
}
