/*
 * Writes debug lines to standard output and errors to standard error.
 */
package log

object Logger {
	fun debug(message: String) = println(message)

	fun error(message: String) = System.err.println(message)
}
