/*
 * Open base type for scenes; it declares no state of its own.
 */
package scene

open class Landscape
