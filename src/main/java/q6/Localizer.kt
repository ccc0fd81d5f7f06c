/*
 * get returns the key unchanged, so every text stays as written.
 */
package q6

/**
 * English texts are their own keys; no translations ship.
 */
object Localizer {
    fun get(key: String): String = key
}
