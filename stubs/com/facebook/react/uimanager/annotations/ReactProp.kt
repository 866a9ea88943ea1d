// Stand-in for React Native's ReactProp (react-android's runtime cannot load under Robolectric): marks a view manager's setter of a JS prop.
package com.facebook.react.uimanager.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactProp(
    val name: String,
    val defaultBoolean: Boolean = false,
    val defaultInt: Int = 0,
    val defaultDouble: Double = 0.0,
)
