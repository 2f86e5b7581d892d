package talberen

/**
 * Cash-collection point attached to its map marker as the marker's tag; the info window shows its
 * name, address, distance and opening hours.
 */
class MarkerDataNormal(
    val name: String,
    val address: String,
    val distance: String,
    val openTime: String,
    val closeTime: String
)
