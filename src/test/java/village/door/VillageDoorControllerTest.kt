package village.door

import grandpa.GrandpaScript

import java.io.ByteArrayOutputStream
import java.io.PrintStream

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

import rs.lib.mp.spine.SpineObject

import scene.LandscapeContext
import scene.LandscapeView
import scene.PlayedSounds

import spineactor.SpineActor
import spineactor.SpineBody

import village2.VillageLandscape2
import village2.VillageView

/**
 * Drives the door controller through a scene holding named door and grandpa actors while recording
 * sounds. The door spine's four animations last one second each, so one-second updates step
 * through them one at a time.
 */
class VillageDoorControllerTest {
	private val sounds = PlayedSounds()
	private val landscape = VillageLandscape2(VillageView(sounds))
	private val controller = VillageDoorController(LandscapeView(landscape, LandscapeContext(sounds), 400f))
	private val spine = SpineObject(listOf("open_full", "idle_full", "close_full", "idle").associateWith { 1f })
	private val grandpa = GrandpaScript(atHome = false, busy = false)
	private val doorOpen get() = landscape.getHouse().getDoorState().isOpen()

	init {
		val children = landscape.getVillageView().getContainer().children
		children += SpineActor(SpineBody(spine)).apply { name = "door" }
		// The grandpa actor carries the script whose flags the test changes; its spine has no
		// animations.
		children += SpineActor(SpineBody(SpineObject(emptyMap())), grandpa).apply { name = "grandpa" }
	}

	@Test
	fun grandpaGoingOutRunsDoorSequenceAndAtHomeTogglesPeeping() {
		controller.updateGrandpa()
		assertTrue(doorOpen)
		assertEquals(listOf("village/village_door_open 0.4 0.0"), sounds.played)
		val steps = (1..5).map {
			spine.update(1f)
			"${spine.state.getCurrent(0)?.animationName} $doorOpen ${sounds.played.size}"
		}
		// open_full ends on the first update and idle_full holds for two; the close sound comes
		// with close_full, and the door shuts when idle starts.
		assertEquals(listOf("idle_full true 1", "idle_full true 1", "close_full true 2", "idle false 2", "idle false 2"), steps)
		assertEquals("village/village_door_close 0.4 0.0", sounds.played[1])
		assertTrue(controller.isIdleComplete())

		grandpa.busy = true
		// While grandpa is busy, another update plays no sound.
		controller.updateGrandpa()
		assertEquals(2, sounds.played.size)
		grandpa.atHome = true
		controller.updateGrandpa()
		assertTrue(grandpa.isPeeping())
		controller.updateGrandpa()
		assertFalse(grandpa.isPeeping())
	}

	@Test
	fun playAnimationRejectsUnknownNamesAndMissingDoor() {
		val err = System.err
		val log = ByteArrayOutputStream()
		// Logger.error reads System.err on each call, so swapping the stream captures the message;
		// restoring it before the asserts keeps later output visible.
		System.setErr(PrintStream(log))
		assertNull(controller.playAnimation("no such", 1f))
		System.setErr(err)
		assertEquals("===door: No such animation \"no such\" track:0", log.toString().trim())
		assertEquals(0.5f, controller.playAnimation("idle", 0.5f)!!.timeScale)
		// An idle entry that has not yet been advanced is not started, so it cannot be complete.
		assertFalse(controller.isIdleComplete())
		assertTrue(controller.hasAnimation("open_full"))
		assertFalse(controller.hasAnimation("no such"))

		landscape.getVillageView().getContainer().children.removeAll { it.name == "door" }
		// Without a door actor, nothing plays and idle counts as complete.
		assertNull(controller.playAnimation("idle", 1f))
		assertTrue(controller.isIdleComplete())
	}
}
