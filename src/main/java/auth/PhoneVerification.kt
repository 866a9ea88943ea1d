/*
 * Pairs a phone number with its public code for verification.
 */
package auth

class PhoneVerification(val phone: String, val publicCode: String)
