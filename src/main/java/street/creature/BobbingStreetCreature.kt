/*
 * Lets a landscape creature make a single up-and-down hop and play a randomly chosen sound.
 * startBobbing captures the current height. Each tick then waits out startDelay, moves worldY
 * along a triangle that peaks at bobHeight halfway through bobPeriod, and restores the captured
 * height when the period ends. playEffect scales volume by scale and distance and pans by screen
 * position.
 */
package street.creature

import actor.LandscapeActor

import params.CreatureParams

import util.RandomUtil

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class BobbingStreetCreature(streetCreatureContext: StreetCreatureContext) : LandscapeActor(streetCreatureContext) {
	var variants: Array<String>? = null
	var scale: Float = 1.0f
	private var bobbing: Boolean = false
	private var bobHeight: Float = 40.0f
	private var bobPeriod = 250f
	private var startDelay: Float = 0.0f
	private var baseWorldY: Float = 0.0f
	private var bobTime: Float = 0.0f
	private val context = streetCreatureContext

	val creatureParams: CreatureParams
		get() = context.getParams()

	/**
	 * A call made while a bob is running is ignored, which keeps the base height captured by the
	 * first call.
	 */
	fun startBobbing() {
		if (bobbing) {
			return
		}
		baseWorldY = worldY
		bobbing = true
		bobTime = 0f
	}

	protected fun playEffect() {
		val landscapeContext = landscapeView.getLandscapeContext()
		val soundManager = landscapeContext.getSoundManager()
		val variants = this.variants
		if (soundManager == null || variants == null) return
		val id = RandomUtil.randomItem(variants)
		var volume = this.scale
		// inverse-square falloff relative to the reference distance
		if (!creatureParams.soundDistance.isNaN()) {
			// With soundDistance 10 and worldZ 20 the volume is multiplied by 0.25 before it is
			// clamped to 0..1.
			volume *= (creatureParams.soundDistance * creatureParams.soundDistance / (worldZ * worldZ)).toFloat()
		}

		// screen position mapped to a pan of -1..1
		val pan = screenX / landscapeView.getViewWidth() * 2 - 1
		soundManager.play("core/$id", min(1f, max(0f, volume)), min(1f, max(-1f, pan)))
	}

	fun setBobPeriod(bobPeriod: Float) {
		this.bobPeriod = bobPeriod
	}

	fun setStartDelay(startDelay: Float) {
		this.startDelay = startDelay
	}

	fun setBobHeight(bobHeight: Float) {
		this.bobHeight = bobHeight
	}

	override fun tick(deltaTime: Long) {
		super.tick(deltaTime)
		if (this.isDisposed) {
			return
		}
		if (bobbing) {
			this.bobTime += deltaTime.toFloat()
			val t = this.bobTime - this.startDelay
			// Until startDelay has elapsed, worldY is left unchanged.
			if (t < 0) {
				return
			}
			val p = t / bobPeriod
			if (p > 1) {
				this.bobTime = 0f
				this.bobbing = false
				worldY = baseWorldY
				return
			}
			// rises to bobHeight at mid-period and falls back by the end
			val k = 2 * (0.5f - abs(p - 0.5f))
			// With the default height 40, p = 0.25 gives k = 0.5 and a lift of 20.
			worldY = baseWorldY + bobHeight * k
		}
	}
}
