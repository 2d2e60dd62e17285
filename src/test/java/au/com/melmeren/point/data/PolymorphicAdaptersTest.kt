/*
 * Runs a rule set and single objects through DataModule.moshi to check that each polymorphic
 * family is read by its label: actions by actionType, filters by filterType, geometries by
 * geometryType and events by eventType. Reading is checked against expected objects, and writing
 * is checked for stable output. A notification with its type label removed must still be read.
 */
package au.com.melmeren.point.data

import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.point.RulesResponse
import au.com.melmeren.model.geo.BoundingBox
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.Polygon
import au.com.melmeren.point.model.DeviceInfo
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.ruleEngine.model.action.ApplicationNotificationAction
import au.com.melmeren.ruleEngine.model.action.MessageAction
import au.com.melmeren.ruleEngine.model.action.URLAction
import au.com.melmeren.ruleEngine.model.action.ZoneCheckInOutAction
import au.com.melmeren.ruleEngine.model.filter.impl.CompositeFilter
import au.com.melmeren.ruleEngine.model.filter.impl.SequenceFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant
import java.util.UUID

/** A rule set as the rules endpoint sends it, read through [DataModule.moshi] and written back. */
class PolymorphicAdaptersTest {

    /**
     * Covers all four action kinds and a composite filter holding a fence filter and a sequence of
     * two fence filters. All three geometry labels appear, and the valid area is a circle. The
     * indentation stays in the text; the adapter reads it as it is.
     */
    private val json = """
        {"rulesSet":{"rules":[{"name":"Gate rule","actions":[
          {"actionType":"message","title":"Hi","message":"Welcome"},
          {"actionType":"url","url":"https://example.com/offer"},
          {"actionType":"applicationNotification","customData":{"k":"v"}},
          {"actionType":"zoneCheckInOut","checkOut":true,"notifyApplication":true,"zoneId":"z1","zoneName":"Zone",
           "zoneDescription":"d"}],
         "filter":{"filterType":"composite","operator":"OR","name":"all","filters":[
          {"filterType":"fence","name":"Gate","id":"ff1","fence":{"name":"Gate","id":"fe1",
           "geometry":{"geometryType":"circle","center":{"latitude":-33.8,"longitude":151.2},"radius":50.0}}},
          {"filterType":"sequence","percentage":100.0,"timeOutSeconds":600,"filters":[
           {"filterType":"fence","name":"A","id":"ff2","fence":{"name":"A","id":"fe2","geometry":{"geometryType":"polygon",
            "vertices":[{"latitude":-33.8,"longitude":151.2},{"latitude":-33.9,"longitude":151.2},{"latitude":-33.9,"longitude":151.3}]}}},
           {"filterType":"fence","name":"B","id":"ff3","fence":{"name":"B","id":"fe3","geometry":{"geometryType":"boundingBox",
            "northEast":{"latitude":-33.7,"longitude":151.3},"southWest":{"latitude":-33.8,"longitude":151.2}}}}]}]}}],
         "validDateRange":{"start":"2024-05-01T00:00:00.000Z","interval":86400.0},
         "validArea":{"geometryType":"circle","center":{"latitude":-33.8,"longitude":151.2},"radius":5000.0},
         "id":"rs1","creationTime":"2024-05-01T00:00:00.000Z"},
         "version":{"major":1,"minor":2,"revision":3}}
    """

    @Test
    fun ruleSetIsReadByKindAndWrittenBackEqual() {
        val adapter = DataModule.moshi.adapter(RulesResponse::class.java)
        val response = adapter.fromJson(json)!!

        // single fails unless the set holds exactly one rule.
        val rule = response.rulesSet.rules.single()
        // Actions are checked in JSON order, each read as its own class.
        assertEquals(listOf(MessageAction("Welcome", "Hi"), URLAction("https://example.com/offer"),
            ApplicationNotificationAction(mapOf("k" to "v")),
            ZoneCheckInOutAction(true, true, zoneId = "z1", zoneName = "Zone", zoneDescription = "d")), rule.actions)
        val composite = rule.filter as CompositeFilter
        assertEquals(CompositeFilter.Operator.OR, composite.operator)
        assertEquals(Circle(-33.8, 151.2, 50.0), (composite.filters[0] as FenceFilter).fence.geometry)
        val sequence = composite.filters[1] as SequenceFilter
        // The two sequence children carry polygon and boundingBox geometry, in that order.
        assertEquals(listOf(Polygon::class, BoundingBox::class),
            sequence.filters.map { (it as FenceFilter).fence.geometry::class })
        // validArea is itself a Geometry and is read through the same geometryType label.
        assertEquals(Circle(-33.8, 151.2, 5000.0), response.rulesSet.validArea)

        val written = adapter.toJson(response)
        // Compared with a second write rather than with the source text, whose whitespace differs.
        // Equal output shows that reading the written JSON loses or changes nothing.
        assertEquals(written, adapter.toJson(adapter.fromJson(written)))
    }

    @Test
    fun tempoStopEventIsWrittenWithItsLabelAndReasonAndReadBack() {
        val adapter = DataModule.moshi.adapter(TriggerEvent::class.java)
        val event = TriggerEvent.TempoStopEvent("dest-1", TriggerEvent.TempoStopEvent.StopReason.STOPPED_BY_APP,
            appState, Instant.ofEpochMilli(1_700_000_000_000))
        val json = adapter.toJson(event)
        // The label must open the object, and STOPPED_BY_APP must be written under its JSON name
        // stoppedByCustomerApp.
        assertTrue(json, json.startsWith("{\"eventType\":\"tempoStop\"") && "\"stopReason\":\"stoppedByCustomerApp\"" in json)
        assertEquals(event, adapter.fromJson(json))
    }

    @Test
    fun lifecycleNotificationReadWithoutItsTypeKeepsItsRetryCount() {
        val adapter = DataModule.moshi.adapter(LifecycleNotification::class.java)
        val notification = LifecycleNotification(appInfo = appInfo, triggerEvents = emptyList(),
            installRef = UUID.randomUUID(), deviceInfo = DeviceInfo("Android", "15", "Pixel"),
            projectId = UUID.randomUUID(), retryCount = 2)
        // Removes the label along with its trailing comma, so the JSON stays valid, then reads
        // through the LifecycleNotification adapter directly.
        val json = adapter.toJson(notification).replace("\"notificationType\":\"lifecycle\",", "")
        // The retry count of 2 is read back rather than replaced by a default.
        assertEquals(2, adapter.fromJson(json)!!.retryCount)
    }
}
