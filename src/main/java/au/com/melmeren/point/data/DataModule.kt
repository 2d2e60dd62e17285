/*
 * Builds one Moshi instance shared by converters such as MetaDataConverter and
 * SpatialObjectConverter. It registers polymorphic factories for trigger events, geometries,
 * filters, actions and spatial objects, plus adapters for Instant, stop reasons, UUID, URL, filter
 * hash sets and Date. The instance is built once, on first access to the object.
 */
package au.com.melmeren.point.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

object DataModule {

    val moshi: Moshi = Moshi.Builder()
        .add(PolymorphicAdapters.triggerEventAdapterFactory)
        .add(PolymorphicAdapters.geometryAdapterFactory)
        .add(PolymorphicAdapters.filterAdapterFactory)
        .add(PolymorphicAdapters.actionAdapterFactory)
        .add(PolymorphicAdapters.spatialObjectAdapterFactory)
        .add(InstantAdapter)
        .add(StopReasonAdapter)
        .add(UuidAdapter)
        .add(UrlAdapter)
        .add(FilterHashSetMoshiAdapter)
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        // This needs to go last, so our custom adapters for Filter etc. take precedence
        .add(KotlinJsonAdapterFactory())
        .build()
}
