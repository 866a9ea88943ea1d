// Stand-in for React Native's Promise (react-android's runtime cannot load under Robolectric): the answer to a JS call.
package com.facebook.react.bridge

interface Promise {
    fun resolve(value: Any?)

    fun reject(throwable: Throwable)

    fun reject(code: String, message: String?)
}
