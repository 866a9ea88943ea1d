package com.garlatec.android.react

/**
 * React Native configuration the graph injects into the application. Nothing in the program calls
 * a member of it yet.
 */
class ReactConfiguration
