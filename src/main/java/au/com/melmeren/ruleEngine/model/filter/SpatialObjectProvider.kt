/*
 * Exposes one spatial object through a single read-only property.
 */
package au.com.melmeren.ruleEngine.model.filter

import au.com.melmeren.model.geo.ISpatialObject

interface SpatialObjectProvider {
    val spatialObject : ISpatialObject
}
