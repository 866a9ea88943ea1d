// Stand-in for React Native's ReactPackage (react-android's runtime cannot load under Robolectric): a set of native modules handed to the host.
package com.facebook.react

interface ReactPackage
