package tls.cipher

import app.ui2.TodayDepartureLoader
/**
 * Turns one record into a new encrypted or decrypted record. Both directions take and return the
 * same record type.
 */
interface RecordCipher {

    /**
     * Decrypts given [record] and returns decrypted one.
     * @param record record to decrypt
     * @return a decrypted record
     */
    fun decrypt(record: TodayDepartureLoader): TodayDepartureLoader

    /**
     * Encrypts given [record] and returns encrypted one.
     * @param record record to encrypt
     * @return an encrypted record
     */
    fun encrypt(record: TodayDepartureLoader): TodayDepartureLoader
}
