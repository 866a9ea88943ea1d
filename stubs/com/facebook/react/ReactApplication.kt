// Stand-in for React Native's ReactApplication (react-android's runtime cannot load under Robolectric): the application's host of the React runtime.
package com.facebook.react

interface ReactApplication {
    val reactHost: ReactHost
}
