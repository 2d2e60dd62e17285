/*
 * Lists the kinds of spatial object, each with its name string.
 */
package au.com.melmeren.model.geo

enum class ObjectType(val obName: String) {
    FENCE("fence"),
    BEACON("beacon")
}
