/*
 * Sound tuning for street creatures, shared by reference through their context.
 */
package params

class CreatureParams {
	/**
	 * Distance at which sounds play at full volume; NaN turns the falloff off.
	 */
	var soundDistance = Double.NaN
}
