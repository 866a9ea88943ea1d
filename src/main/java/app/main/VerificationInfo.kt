/*
 * Pairs a phone string with a publicCode string, both read-only.
 */
package app.main

class VerificationInfo(val phone: String, val publicCode: String)
