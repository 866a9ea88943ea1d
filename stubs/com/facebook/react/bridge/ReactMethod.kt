// Stand-in for React Native's ReactMethod annotation (react-android's runtime cannot load under Robolectric): marks a method JS can call.
package com.facebook.react.bridge

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)
