package unnamed

/**
 * Runs action for each child car type of this one, or for this one when it has none.
 */
fun VehicleTypeItem.forEachChildOrSelf(action: (VehicleTypeItem) -> Unit) {
    // Read once into a local so the null check smart-casts; the property itself would not.
    val children = child
    if (children != null && children.isNotEmpty()) {
        children.forEach(action)
    } else {
        action(this)
    }
}
