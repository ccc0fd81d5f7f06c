/*
 * Picks one array element at random; an empty array throws NoSuchElementException.
 */
package util

object RandomUtil {
	fun <T> randomItem(items: Array<T>): T = items.random()
}
