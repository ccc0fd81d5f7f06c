/*
 * Holds the village's root Container and the SoundManager given at construction.
 */
package village2

import rs.lib.mp.pixi.Container

import scene.SoundManager

class VillageView(private val audio: SoundManager) {
	private val container = Container()

	fun getContainer() = container

	fun getAudio() = audio
}
