/*
 * Builds a 10-character string, with each character drawn independently by SecureRandom from the
 * 62 ASCII digits and letters.
 */
package app.random

import java.security.SecureRandom

class RandomStringGenerator {

    private val chars =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

    private val random = SecureRandom()

    private val length = 10

    fun generate(): String {
        val builder = StringBuilder(length)
        repeat(length) {
            builder.append(chars[random.nextInt(chars.length)])
        }
        return builder.toString()
    }
}
