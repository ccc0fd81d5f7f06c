/*
 * Process-wide debug switch, which stays off until code sets isDebug.
 */
package log

object LogConfig {
	var isDebug = false
}
