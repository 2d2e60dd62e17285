/*
 * Builds Moshi factories that pick a concrete subclass from a string label in the JSON for five
 * base types: TriggerEvent, Geometry, ActionBase, Filter and ISpatialObject. On reading, each
 * factory looks up its label key and decodes the object with the subtype registered for that
 * label. On writing, it adds that label to the JSON. The factories do nothing until they are added
 * to a Moshi builder. No default is set, so an unknown or missing label fails to decode, and
 * writing an unregistered subclass fails too.
 */
package au.com.melmeren.point.data

import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.model.geo.BoundingBox
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.Geometry
import au.com.melmeren.model.geo.GeometryType
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.model.geo.LineString
import au.com.melmeren.model.geo.ObjectType
import au.com.melmeren.model.geo.Point
import au.com.melmeren.model.geo.Polygon
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.ruleEngine.model.action.ActionBase
import au.com.melmeren.ruleEngine.model.action.ApplicationNotificationAction
import au.com.melmeren.ruleEngine.model.action.MessageAction
import au.com.melmeren.ruleEngine.model.action.URLAction
import au.com.melmeren.ruleEngine.model.action.ZoneCheckInOutAction
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.impl.BearingFilter
import au.com.melmeren.ruleEngine.model.filter.impl.CalendarDateRangeFilter
import au.com.melmeren.ruleEngine.model.filter.impl.CompositeFilter
import au.com.melmeren.ruleEngine.model.filter.impl.PercentageCrossedFilter
import au.com.melmeren.ruleEngine.model.filter.impl.SequenceFilter
import au.com.melmeren.ruleEngine.model.filter.impl.SpeedFilter
import au.com.melmeren.ruleEngine.model.filter.impl.TimeOfDayRangeFilter

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The factories are built once, when the object is first used. Each withSubtype call returns a new
 * factory, so every chain ends with all of its subtypes registered. Registering a label or class
 * twice throws when the object is initialised.
 */
internal object PolymorphicAdapters {

    /**
     * Maps ten TriggerEvent subclasses by "eventType", using each TriggerEvent.Type jsonName as
     * the label. For example, an object whose eventType equals FENCE_ENTERED.jsonName decodes as
     * FenceEnteredEvent. The factory only applies where TriggerEvent itself is the requested type.
     */
    val triggerEventAdapterFactory: PolymorphicJsonAdapterFactory<TriggerEvent> =
        PolymorphicJsonAdapterFactory.of(TriggerEvent::class.java, "eventType")
            .withSubtype(TriggerEvent.FenceEnteredEvent::class.java, TriggerEvent.Type.FENCE_ENTERED.jsonName)
            .withSubtype(TriggerEvent.FenceExitedEvent::class.java, TriggerEvent.Type.FENCE_EXITED.jsonName)
            .withSubtype(TriggerEvent.BeaconDetectedEvent::class.java, TriggerEvent.Type.BEACON_DETECTED.jsonName)
            .withSubtype(TriggerEvent.BeaconLostEvent::class.java, TriggerEvent.Type.BEACON_LOST.jsonName)
            .withSubtype(TriggerEvent.TempoUpdateEvent::class.java, TriggerEvent.Type.TEMPO_UPDATE.jsonName)
            .withSubtype(TriggerEvent.TempoStopEvent::class.java, TriggerEvent.Type.TEMPO_STOP.jsonName)
            .withSubtype(TriggerEvent.SdkInitEvent::class.java, TriggerEvent.Type.SDK_INIT.jsonName)
            .withSubtype(TriggerEvent.SdkResetEvent::class.java, TriggerEvent.Type.SDK_RESET.jsonName)
            .withSubtype(TriggerEvent.GeoTriggerStartEvent::class.java, TriggerEvent.Type.GEO_TRIGGER_START.jsonName)
            .withSubtype(TriggerEvent.GeoTriggerStopEvent::class.java, TriggerEvent.Type.GEO_TRIGGER_STOP.jsonName)

    /**
     * Maps five Geometry shapes by "geometryType", with labels from GeometryType.typeName. A JSON
     * geometry with a label outside POINT, CIRCLE, BOUNDING_BOX, POLYGON and LINE_STRING cannot be
     * decoded.
     */
    val geometryAdapterFactory: PolymorphicJsonAdapterFactory<Geometry> =
        PolymorphicJsonAdapterFactory.of(Geometry::class.java, "geometryType")
            .withSubtype(Point::class.java, GeometryType.POINT.typeName)
            .withSubtype(Circle::class.java, GeometryType.CIRCLE.typeName)
            .withSubtype(BoundingBox::class.java, GeometryType.BOUNDING_BOX.typeName)
            .withSubtype(Polygon::class.java, GeometryType.POLYGON.typeName)
            .withSubtype(LineString::class.java, GeometryType.LINE_STRING.typeName)

    /**
     * Maps four ActionBase subclasses by "actionType", with labels taken from
     * ActionBase.ActionType jsonName.
     */
    val actionAdapterFactory: PolymorphicJsonAdapterFactory<ActionBase> =
        PolymorphicJsonAdapterFactory.of(ActionBase::class.java, "actionType")
            .withSubtype(ZoneCheckInOutAction::class.java, ActionBase.ActionType.ZONE_CHECK_IN_OUT_ACTION.jsonName)
            .withSubtype(URLAction::class.java, ActionBase.ActionType.URL_ACTION.jsonName)
            .withSubtype(MessageAction::class.java, ActionBase.ActionType.MESSAGE_ACTION.jsonName)
            .withSubtype(ApplicationNotificationAction::class.java, ActionBase.ActionType.APPLICATION_NOTIFICATION.jsonName)

    /**
     * Maps nine Filter implementations by "filterType", with labels from Filter.FilterType
     * jsonName. CompositeFilter is registered here too, so any nested filters it holds as Filter
     * are decoded through this same factory.
     */
    val filterAdapterFactory: PolymorphicJsonAdapterFactory<Filter> =
        PolymorphicJsonAdapterFactory.of(Filter::class.java, "filterType")
            .withSubtype(FenceFilter::class.java, Filter.FilterType.FENCE.jsonName)
            .withSubtype(BeaconFilter::class.java, Filter.FilterType.BEACON.jsonName)
            .withSubtype(SequenceFilter::class.java, Filter.FilterType.SEQUENCE.jsonName)
            .withSubtype(PercentageCrossedFilter::class.java, Filter.FilterType.PERCENTAGE_CROSSED.jsonName)
            .withSubtype(CalendarDateRangeFilter::class.java, Filter.FilterType.CALENDER_DATE_RANGE.jsonName)
            .withSubtype(TimeOfDayRangeFilter::class.java, Filter.FilterType.TIME_OF_DAY_RANGE.jsonName)
            .withSubtype(SpeedFilter::class.java, Filter.FilterType.SPEED.jsonName)
            .withSubtype(BearingFilter::class.java, Filter.FilterType.BEARING.jsonName)
            .withSubtype(CompositeFilter::class.java, Filter.FilterType.COMPOSITE.jsonName)

    /**
     * Maps the two ISpatialObject kinds, Fence and Beacon, by "objectType", with labels from
     * ObjectType.obName.
     */
    val spatialObjectAdapterFactory: PolymorphicJsonAdapterFactory<ISpatialObject> =
        PolymorphicJsonAdapterFactory.of(ISpatialObject::class.java, "objectType")
            .withSubtype(Fence::class.java, ObjectType.FENCE.obName)
            .withSubtype(Beacon::class.java, ObjectType.BEACON.obName)

}
