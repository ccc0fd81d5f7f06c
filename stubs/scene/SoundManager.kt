package scene

/**
 * Stand-in for the phone's audio output: prints each sound it is asked to play.
 */
open class SoundManager {
	open fun play(name: String, volume: Float, pan: Float) = println("sound $name volume $volume pan $pan")
}
