/*
 * Event value object holding only the id of a removed house.
 */
package ai.solvovex.remotecontrol.event

data class HouseRemovedEvent(val houseId: String)
