package app.util

/** The boolean as the text "true" or "false", as user properties carry it. */
fun Boolean.toTrueFalse(): String = toString()
