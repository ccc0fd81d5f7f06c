/*
 * Overrides play without calling super, so sounds are only recorded, in call order.
 */
package scene

/** Keeps what it is asked to play, as "name volume pan". */
class PlayedSounds : SoundManager() {
	val played = mutableListOf<String>()

	override fun play(name: String, volume: Float, pan: Float) {
		played += "$name $volume $pan"
	}
}
