// Stand-in for React Native's generated PackageList (the autolinked npm packages; none are linked in this build).
package com.facebook.react

import android.app.Application

class PackageList(private val application: Application) {
    /** The autolinked packages, in a new list the caller may extend. No npm package is linked here. */
    val packages: ArrayList<ReactPackage>
        get() = ArrayList()
}
