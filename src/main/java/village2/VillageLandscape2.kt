/*
 * Landscape holding its VillageView and one House created along with it.
 */
package village2

import scene.Landscape

class VillageLandscape2(private val villageView: VillageView) : Landscape() {
	private val house = House()

	fun getVillageView() = villageView

	fun getHouse() = house
}
