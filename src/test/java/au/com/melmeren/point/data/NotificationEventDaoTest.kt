/*
 * Exercises the notification store on a fresh in-memory Room database per test. Trigger
 * notifications are inserted, looked up by chain id and type or by row id, and deleted along with
 * their child rows. Pending fence and beacon events are stored and read back, and the cleanup
 * keeps only recent notifications. rowCount, summed over every table in TABLES, shows that deletes
 * and failed inserts leave no rows behind. The fixtures above the class are internal, so other
 * tests in this package reuse them.
 */
package au.com.melmeren.point.data

import androidx.room.Room
import au.com.melmeren.application.model.Proximity
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.application.model.indoor.BeaconType
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.Location
import au.com.melmeren.model.geo.Point
import au.com.melmeren.point.model.DeviceInfo
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.model.NotificationZoneInfo
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.RealLocationDetails
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.model.TriggerEventNotification
import au.com.melmeren.point.net.engine.AppInfo
import au.com.melmeren.point.net.engine.AppState
import au.com.melmeren.point.net.engine.LocationPermission
import au.com.melmeren.point.net.engine.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import java.util.UUID

/**
 * Shared by every event built here and by the adapter tests in this package.
 */
internal val appState = AppState(LocationPermission.ALWAYS, 80, Instant.ofEpochMilli(1_000), ViewState.FOREGROUND, true)
internal val appInfo = AppInfo("app.id", "1.0", mapOf("shift" to "late"), "21", null, "34")
/**
 * Every field but the time is fixed, so locations built at the same instant compare equal.
 */
private fun location(time: Instant) = RealLocationDetails(151.2, -33.8, 5f, time, 20.0, null, 90f, 1.5f)

/** An exit notification holding every stored event kind, the first of them at [time] (millisecond precision). */
internal fun triggerNotification(time: Instant = Instant.ofEpochMilli(System.currentTimeMillis())) =
    TriggerEventNotification(
        NotificationType.EXIT, appInfo,
        listOf(
            TriggerEvent.FenceEnteredEvent(UUID.randomUUID(), "Gate", listOf(location(time)), appState, time),
            TriggerEvent.FenceExitedEvent(UUID.randomUUID(), "Gate", 120.0, 50.0, 60_000,
                listOf(location(time), location(time.plusSeconds(1))), appState, time.plusSeconds(1)),
            TriggerEvent.BeaconDetectedEvent(UUID.randomUUID(), "Door", Proximity.Near, emptyList(), appState,
                time.plusSeconds(2)),
            TriggerEvent.BeaconLostEvent(UUID.randomUUID(), "Door", Proximity.Far, 3_000, listOf(location(time)),
                appState, time.plusSeconds(3))
        ),
        UUID.randomUUID(), UUID.randomUUID(), DeviceInfo("Android", "15", "Pixel"), time.plusSeconds(4),
        UUID.randomUUID(), NotificationZoneInfo(UUID.randomUUID(), "Car park", mapOf("level" to "2")), 1
    )

/**
 * Robolectric supplies the application context Room needs.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationEventDaoTest {

    private lateinit var db: RainbowNotificationsDb
    private lateinit var dao: EventDataStore

    @Before
    fun open() {
        // An in-memory database starts empty and is discarded on close, so no rows carry over
        // between tests.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RainbowNotificationsDb::class.java)
            .build()
        dao = db.notificationDao()
    }

    @After
    fun close() = db.close()

    // Adds up the row counts of every table in TABLES, closing each cursor through use. A table
    // missing from TABLES escapes the zero-row checks.
    private fun rowCount() = TABLES.sumOf { table ->
        db.query("SELECT count(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
    }

    @Test
    fun triggerNotificationIsStoredFoundAndDeletedWithItsChildren() = runBlocking(Dispatchers.IO) {
        // Fresh UUIDs and a millisecond-precise current time let stored and read-back values be
        // compared for equality. The body runs on Dispatchers.IO, off the test's main thread.
        val notification = triggerNotification()
        dao.insertEventNotification(notification)

        // An equal notification read back shows that every event kind and its locations survive
        // storage.
        assertEquals(listOf(notification), dao.getTriggerEventNotifications())
        val stored = dao.findTriggerNotificationByChainId(notification.triggerChainId, NotificationType.EXIT)!!
        assertEquals(notification, stored.toTriggerEventNotification())
        // The row id from the chain-id lookup finds the same notification again.
        assertEquals(notification,
            dao.findTriggerNotificationById(stored.notificationEventEntity.rowId)!!.toTriggerEventNotification())
        // A lookup matches chain id and type together: the same chain with ENTRY finds nothing.
        assertNull(dao.findTriggerNotificationByChainId(notification.triggerChainId, NotificationType.ENTRY))

        dao.deleteEventNotification(notification)
        // Zero over every table means the delete also removed the notification's child rows.
        assertEquals(0, rowCount())

        // A kind the store doesn't keep fails the insert after the rows before it: none may stay.
        val unstorable = notification.copy(triggerEvents = notification.triggerEvents +
            TriggerEvent.TempoUpdateEvent("bay", emptyList(), appState))
        // runCatching keeps the expected failure from ending the test.
        assertTrue(runCatching { dao.insertEventNotification(unstorable) }.isFailure)
        assertEquals(0, rowCount())
    }

    @Test
    fun pendingFenceAndBeaconEventsAreStoredAndReadBack() = runBlocking(Dispatchers.IO) {
        // triggerNotification lists a fence-entered event at index 0 and a beacon-detected event
        // at index 2; the casts below rely on that order.
        val events = triggerNotification().triggerEvents
        val zone = NotificationZoneInfo(UUID.randomUUID(), "Lobby", emptyMap())
        val fence = PendingEvent.PendingFenceEvent(zone, UUID.randomUUID(),
            Fence(name = "Gate", id = "fence-1", geometry = Circle(-33.8, 151.2, 40.0)),
            listOf(events[0] as TriggerEvent.FenceEnteredEvent))
        val beacon = PendingEvent.PendingBeaconEvent(zone, UUID.randomUUID(),
            Beacon(name = "Door", type = BeaconType.Both, macAddress = "00:11", status = "active",
                location = Location(Point(-33.8, 151.2), 3f)),
            events[2] as TriggerEvent.BeaconDetectedEvent)
        dao.insertPendingEvent(fence)
        dao.insertPendingEvent(beacon)

        // Each getter returns only its own kind, so neither list holds the other event.
        assertEquals(listOf(fence), dao.getPendingFenceEvents())
        assertEquals(listOf(beacon), dao.getPendingBeaconEvents())

        dao.deletePendingEvent(fence)
        dao.deletePendingEvent(beacon)
        // Deleting both pending events leaves every table empty, child rows included.
        assertEquals(0, rowCount())
    }

    @Test
    fun cleanUpRemovesWeekOldNotificationsAndKeepsRecentOnes() = runBlocking(Dispatchers.IO) {
        // Taken at millisecond precision, like triggerNotification's default time.
        val now = Instant.ofEpochMilli(System.currentTimeMillis())
        // Eight days back, older than the week the test name gives as the cleanup limit.
        val old = now.minus(8, ChronoUnit.DAYS)
        fun lifecycle(time: Instant) = LifecycleNotification(appInfo = appInfo,
            triggerEvents = listOf(TriggerEvent.SdkInitEvent(appState, time)), installRef = UUID.randomUUID(),
            deviceInfo = DeviceInfo("Android", "15", "Pixel"), projectId = UUID.randomUUID(), submissionTime = time)
        val recent = triggerNotification(now)
        val recentLifecycle = lifecycle(now)
        // One old and one recent notification of each kind, so a single cleanup is checked against
        // both kinds.
        listOf(triggerNotification(old), recent, lifecycle(old), recentLifecycle)
            .forEach { dao.insertEventNotification(it) }

        // This call is what runs the cleanup.
        dao.clearPendingEvents()

        // Only the recent notification of each kind remains.
        assertEquals(listOf(recent), dao.getTriggerEventNotifications())
        assertEquals(listOf(recentLifecycle), dao.getLifecycleNotifications())
    }

    private companion object {
        /**
         * The tables rowCount sums; a new table must be listed here to be covered.
         */
        val TABLES = listOf("app_info", "app_state", "event_beacon_detected", "event_beacon_lost", "device_info",
            "event_fence_entered", "event_fence_exited", "location", "event_lifecycle",
            "lifecycle_notification_event_entity", "notification_event_entity", "pending_beacon", "pending_fence",
            "zone_info")
    }
}
