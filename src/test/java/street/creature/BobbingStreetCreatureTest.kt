/*
 * Checks bobbing heights and the volume and pan of the creature's effect; each test gets a fresh
 * instance, which resets the shared params.
 */
package street.creature

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import params.CreatureParams

import scene.Landscape
import scene.LandscapeContext
import scene.LandscapeView
import scene.PlayedSounds
import scene.SoundManager

class BobbingStreetCreatureTest {
	private val params = CreatureParams()

	private inner class Creature(sounds: SoundManager? = null) :
		BobbingStreetCreature(StreetCreatureContext(LandscapeView(Landscape(), LandscapeContext(sounds), 400f), params)) {
		init {
			worldY = 100f
			setBobHeight(40f)
			setBobPeriod(200f)
		}

		fun effect() = playEffect()

		fun heightsAfter(vararg ticks: Long) = ticks.map { tick(it); worldY }
	}

	@Test
	fun bobsOncePastDelayAndIgnoresRestartAndDisposal() {
		val creature = Creature()
		creature.startBobbing()
		// With base 100, height 40 and period 200, the creature is at +20 after 50 and peaks at
		// 140 at 100, then returns to 100 once the period ends and does not bob again.
		assertEquals(listOf(120f, 140f, 100f, 100f), creature.heightsAfter(50, 50, 150, 50))

		creature.setStartDelay(100f)
		creature.startBobbing()
		// With a delay of 100, it is still at 100 after 50, and 50 past the delay gives 120.
		assertEquals(listOf(100f, 120f), creature.heightsAfter(50, 100))
		// A restart mid-bob keeps the phase: 100 past the delay is the peak.
		creature.startBobbing()
		assertEquals(listOf(140f), creature.heightsAfter(50))

		val disposed = Creature()
		disposed.isDisposed = true
		disposed.startBobbing()
		assertEquals(listOf(100f), disposed.heightsAfter(50))
	}

	@Test
	fun effectFallsOffWithDistanceAndPansAcrossView() {
		val sounds = PlayedSounds()
		val creature = Creature(sounds)
		creature.variants = arrayOf("bird", "cat")
		creature.worldZ = 200f
		params.soundDistance = 100.0
		creature.effect()
		creature.scale = 8f
		creature.screenX = 400f
		creature.effect()
		params.soundDistance = Double.NaN
		creature.scale = 0.5f
		creature.screenX = 100f
		creature.effect()
		// The variant is random, so either name passes; volume is 0.25 at worldZ 200 with distance
		// 100, and pan is -1 at screenX 0.
		assertTrue(sounds.played[0], sounds.played[0] in listOf("core/bird 0.25 -1.0", "core/cat 0.25 -1.0"))
		// Pan fits screenX/400*2−1, so 400 gives 1 and 100 gives -0.5.
		assertEquals(listOf("1.0 1.0", "0.5 -0.5"), sounds.played.drop(1).map { it.substringAfter(' ') })

		creature.variants = null
		creature.effect()
		Creature(null).apply { variants = arrayOf("bird") }.effect()
		assertEquals(3, sounds.played.size)
	}
}
