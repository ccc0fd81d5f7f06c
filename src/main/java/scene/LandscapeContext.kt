/*
 * Gives scene code its sound manager, which may be null.
 */
package scene

class LandscapeContext(private val soundManager: SoundManager?) {
	fun getSoundManager() = soundManager
}
