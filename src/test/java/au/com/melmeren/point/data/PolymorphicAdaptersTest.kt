package au.com.melmeren.point.data

import au.com.melmeren.application.model.point.RulesResponse
import org.junit.Test

class PolymorphicAdaptersTest {
    @Test
    fun dump() {
        val json = """
{"rulesSet":{"rules":[{"name":"Gate rule","actions":[
 {"actionType":"message","title":"Hi","message":"Welcome"},
 {"actionType":"url","url":"https://example.com/offer"},
 {"actionType":"applicationNotification","customData":{"k":"v"}},
 {"actionType":"zoneCheckInOut","isCheckOut":true,"isNotifyApplication":true,"suppressionSeconds":0.0,"zoneId":"z1","zoneName":"Zone","zoneDescription":"d"}],
 "filter":{"filterType":"composite","operator":"AND","name":"all","filters":[
   {"filterType":"fence","name":"Gate","id":"ff1","fence":{"name":"Gate","id":"fe1","geometry":{"geometryType":"circle","center":{"geometryType":"Point","latitude":-33.8,"longitude":151.2},"radius":50.0}}},
   {"filterType":"sequence","percentage":100.0,"timeoutSeconds":600,"filters":[
     {"filterType":"fence","name":"A","id":"ff2","fence":{"name":"A","id":"fe2","geometry":{"geometryType":"polygon","vertices":[{"latitude":-33.8,"longitude":151.2},{"latitude":-33.9,"longitude":151.2},{"latitude":-33.9,"longitude":151.3}]}}},
     {"filterType":"fence","name":"B","id":"ff3","fence":{"name":"B","id":"fe3","geometry":{"geometryType":"boundingBox","northEast":{"latitude":-33.7,"longitude":151.3},"southWest":{"latitude":-33.8,"longitude":151.2}}}}]}]}}],
 "validDateRange":{"start":"2024-05-01T00:00:00.000Z","interval":86400.0},
 "id":"rs1","creationTime":"2024-05-01T00:00:00.000Z"},
 "version":{"major":1,"minor":2,"revision":3}}
"""
        val adapter = DataModule.moshi.adapter(RulesResponse::class.java)
        val parsed = adapter.fromJson(json)!!
        println("OUT1 " + adapter.toJson(parsed))
    }
}
