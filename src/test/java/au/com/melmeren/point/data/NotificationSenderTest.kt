/*
 * Runs NotificationSender and retryPendingNotifications against a MockWebServer and an in-memory
 * Room database, and checks what each HTTP status code leaves in the notification table. The first
 * test submits one notification per response and counts how often the fake retrier is scheduled.
 * The second test stores three notifications first, then lets the retry pass send them.
 */
package au.com.melmeren.point.data

import androidx.room.Room
import androidx.work.ListenableWorker
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.background.NotificationRetrier
import au.com.melmeren.point.background.retryPendingNotifications
import au.com.melmeren.point.net.engine.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationSenderTest {

    /**
     * Counts schedule() calls on the fake retrier, so a test can assert that only the server error
     * scheduled a retry.
     */
    private var retries = 0
    private val retrier = object : NotificationRetrier {
        override fun schedule() {
            retries++
        }
    }
    private val logger = object : Logger2 {
        override fun log(message: String, forwardToListener: Boolean, saveToFile: Boolean) = Unit
    }

    private val server = MockWebServer()
    /**
     * JUnit builds a new instance for each test method, so each test starts with its own empty
     * in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RainbowNotificationsDb::class.java)
        .build()
    private val dao = db.notificationDao()
    /**
     * Built on first use and pointed at the server's root, which is why the request below is
     * checked as "POST /".
     */
    private val service by lazy { ApiClientFactory.createNotificationService(server.url("/").toString()) }

    /** The server answers each request with the next of [codes]. */
    private fun answer(vararg codes: Int) = codes.forEach { server.enqueue(MockResponse().setResponseCode(it)) }

    /**
     * Closes this test's database and shuts down the mock server after each test.
     */
    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun deliveredIsRemovedServerErrorIsKeptForRetryRejectedIsDropped() = runBlocking(Dispatchers.IO) {
        // Queued responses are used in order: the first submit gets 200, the second 500 and the
        // third 400.
        answer(200, 500, 400)
        // Returns the submitted notification, so the second submit's result can be compared with
        // what the table keeps.
        suspend fun submit() = triggerNotification().also {
            NotificationSender.submitNotification(it, dao, service, retrier, logger)
        }

        submit()
        assertEquals(emptyList<Any>(), dao.getTriggerEventNotifications())
        assertEquals(0, retries)
        // takeRequest returns the first recorded request, here the one answered with 200.
        val request = server.takeRequest()
        assertEquals("POST /", "${request.method} ${request.path}")
        assertTrue(request.body.readUtf8().contains("\"eventType\":\"fenceExited\""))

        // With 500 the notification stays in the table and one retry is scheduled.
        val kept = submit()
        assertEquals(listOf(kept), dao.getTriggerEventNotifications())
        assertEquals(1, retries)

        // With 400 nothing is added and no retry is scheduled: the table still holds only the 500
        // case, and the count stays at 1.
        submit()
        assertEquals(listOf(kept), dao.getTriggerEventNotifications())
        assertEquals(1, retries)
    }

    @Test
    fun retryDeletesTheDeliveredHandsBackTheRejectedAndKeepsOneCopyOfTheFailed() = runBlocking(Dispatchers.IO) {
        // The assertions expect the three inserted notifications to be sent in insertion order, so
        // they get 200, 400 and 500.
        answer(200, 400, 500)
        val (_, rejected, failed) = List(3) { triggerNotification().also { dao.insertEventNotification(it) } }

        // The worker reports retry because notifications remain in the table.
        assertEquals(ListenableWorker.Result.retry(), retryPendingNotifications(dao, service, logger))
        // The delivered one is gone; the rejected one stays with retryCount 1 and the failed one
        // with retryCount 2.
        assertEquals(listOf(rejected.triggerChainId to 1, failed.triggerChainId to 2),
            dao.getTriggerEventNotifications().map { it.triggerChainId to it.retryCount })
    }
}
