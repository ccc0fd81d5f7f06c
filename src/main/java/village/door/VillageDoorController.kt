/*
 * Plays Spine animations on track 0 of the village door and reacts to opening and closing ones.
 * The door and grandpa actors are looked up by name in the village view container on every access.
 * playAnimation sets or queues an animation. For names matching the open or close patterns, it
 * attaches a listener that plays the door sound and updates the house door state. updateGrandpa
 * uses it to run a full open-and-close sequence, or toggles grandpa's peeping instead.
 */
package village.door

import grandpa.GrandpaScript

import log.LogConfig
import log.Logger

import rs.lib.mp.pixi.Container
import rs.lib.mp.spine.SpineAnimationState
import rs.lib.mp.spine.SpineObject
import rs.lib.mp.spine.SpineTrackEntry

import scene.LandscapeView

import spineactor.SpineActor

import village2.VillageLandscape2

class VillageDoorController(private val view: LandscapeView) {
	private val landscape = view.getLandscape() as VillageLandscape2
	private val root: Container

    /**
     * landscape is declared above this block, so it is already set when villageView reads it here.
     */
    init {
        root = this.villageView.getContainer()
    }

    val door: SpineActor?
        get() {
			return this.root.getChildByNameOrNull("door") as? SpineActor
		}

	private val grandpaScript: GrandpaScript?
		get() {
			val actor = this.root.getChildByNameOrNull("grandpa") as? SpineActor ?: return null
			return actor.script as? GrandpaScript
		}

	private val doorState
        get() = this.landscape.getHouse().getDoorState()

	private val villageView get() = this.landscape.getVillageView()

	private val doorSpine: SpineObject?
		get() {
			return this.door?.getBody()?.getDisplayObject() as? SpineObject
		}

	fun hasAnimation(animationName: String): Boolean {
		val spine = doorSpine ?: return false
		return spine.state?.hasAnimation(animationName) == true
	}

	/**
	 * Reports true when there is no door, no state, no current entry or an unnamed one; otherwise
	 * only a finished idle counts.
	 */
	fun isIdleComplete(): Boolean {
		val spine = doorSpine ?: return true
		val anim = spine.state?.getCurrent(0) ?: return true
		if (anim.animationName == null) return true
		return "idle" == anim.animationName && anim.isComplete

	}

    fun updateGrandpa() {
        val grandpa = this.grandpaScript ?: return

        // When grandpa is away and not busy, the door opens now and the rest is queued behind it:
        // idle_full twice, close_full, then idle. When grandpa is away and busy, nothing happens.
        if (!grandpa.isAtHome()) {
            if (!grandpa.isBusy()) {
				this.playAnimation("open_full", 1f)
                this.playAnimation("idle_full", 1f, true)
                this.playAnimation("idle_full", 1f,  true)
                this.playAnimation("close_full", 1f,  true)
				this.playAnimation("idle", 1f,  true)
			}
            return
        }

        if (grandpa.isPeeping()) {
            grandpa.stopPeeping()
        } else {
            grandpa.startPeeping()
        }
    }

	/**
	 * Returns null and logs an error when the named animation is missing; returns null without
	 * logging when there is no door.
	 */
	fun playAnimation(animName: String, timeScale: Float, queued: Boolean = false): SpineTrackEntry? {
		val spine = this.doorSpine ?: return null
		val trackEntry = spine.setAnimation(0, animName, false, queued)
		if (trackEntry.isNull()) {
			Logger.error("===" + this.door?.name + ": No such animation \"" + animName + "\" track:0")
			return null
		}
        trackEntry.timeScale = timeScale

        val afterTypes = listOf(3)
		if (animName == "open_full" || animName.startsWith("peep_out") || animName.startsWith("go out")
			|| animName.startsWith("shake one") || animName.startsWith("home_out")
		) {
            if (LogConfig.isDebug) {
				Logger.debug("===" + this.door?.name + ".openDoor(" + animName + "," + timeScale + "," + queued + ")")
            }
			// A queued entry starts later, so its before hook waits for listener event 0 instead
			// of running now; the after hook runs on event 3 in both the queued and the immediate
			// case.
			if (queued) {
                trackEntry.setListener { _: SpineAnimationState, eventType: Int, _: SpineTrackEntry, _: String ->
                    if (eventType == 0) {
                        beforeOpenDoor()
                    } else if (afterTypes.contains(eventType)) {
                        afterOpenDoor()
                    }
                }
            } else {
                this.beforeOpenDoor()
                trackEntry.setListener { _: SpineAnimationState, eventType: Int, _: SpineTrackEntry, _: String ->
                    if (afterTypes.contains(eventType)) {
                        afterOpenDoor()
                    }
                }
            }
        } else if (!animName.startsWith("close") && !animName.startsWith("home_in")) {
			//do nothing
		} else {
            if (LogConfig.isDebug) {
				Logger.debug("===" + this.door?.name + ".closeDoor(" + animName + "," + timeScale + "," + queued + ")")
            }
			if (queued) {
                trackEntry.setListener { _: SpineAnimationState, eventType: Int, _: SpineTrackEntry, _: String ->
                    if (eventType == 0) {
                        beforeCloseDoor()
                    } else if (afterTypes.contains(eventType)) {
                        afterCloseDoor()
                    }
                }
            } else {
                this.beforeCloseDoor()
                trackEntry.setListener { _: SpineAnimationState, eventType: Int, _: SpineTrackEntry, _: String ->
                    if (afterTypes.contains(eventType)) {
                        afterCloseDoor()
                    }
                }
            }
        }
        // The entry is returned whether or not a listener was attached.
        spine.update(0.0f)
        return trackEntry
    }

    /**
     * The door state turns closed only in afterCloseDoor, so it stays open while the closing
     * animation plays; opening, by contrast, marks it open already in beforeOpenDoor.
     */
    private fun beforeCloseDoor() {
        if (LogConfig.isDebug) {
			Logger.debug("===" + this.door?.name + ".beforeCloseDoor()")
        }
		this.villageView.getAudio().play("village/village_door_close", 0.4f, 0.0f)
    }

    private fun afterCloseDoor() {
        if (LogConfig.isDebug) {
			Logger.debug("===" + this.door?.name + ".afterCloseDoor()")
        }
		this.doorState.setOpen(false)
    }

    private fun beforeOpenDoor() {
        if (LogConfig.isDebug) {
			Logger.debug("===" + this.door?.name + ".beforeOpenDoor()")
        }
        this.doorState.setOpen(true)
        this.villageView.getAudio().play("village/village_door_open", 0.4f, 0.0f)
    }

    private fun afterOpenDoor() {
        if (LogConfig.isDebug) {
			Logger.debug("===" + this.door?.name + ".afterOpenDoor()")
        }
    }
}
