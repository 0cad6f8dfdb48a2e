/*
 * Checks that EventHub sends each posted event and its data to every registered listener on the
 * main thread, and stops sending to a listener once it is unregistered. A post from the test's own
 * thread is expected to be delivered at once. A post from a second thread is delivered only after
 * the main looper runs. Both listeners are removed at the end because EventHub is shared by every
 * test.
 */
package vn.briveren.digo.citizens

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventHubTest {
    /**
     * Records each event as it arrives, together with the thread that delivered it, so the test
     * can check both order and thread.
     */
    private class Recorder : EventHub.EventHubListener {
        val events = mutableListOf<Pair<String, Any?>>()
        val threads = mutableListOf<Thread>()
        override fun onHubEvent(evt: String, data: Any?) {
            events += evt to data
            threads += Thread.currentThread()
        }
    }

    @Test
    fun registeredListenersGetEventsOnTheMainThreadUntilUnregistered() {
        val first = Recorder()
        val second = Recorder()
        EventHub.register(first)
        EventHub.register(second)

        EventHub.post("EVT_PE_SELECT_BRANCH", 1)
        // No looper idling happens before these assertions, so the test expects delivery to finish
        // inside post when post is called on the test's thread.
        assertEquals(listOf("EVT_PE_SELECT_BRANCH" to 1), first.events)
        assertEquals(listOf("EVT_PE_SELECT_BRANCH" to 1), second.events)

        EventHub.unregister(first)
        // join() makes sure the post has happened before the main looper is idled, so the idle()
        // below runs the queued delivery.
        val poster = Thread { EventHub.post("EVT_REQUEST_RELOAD_PETITION_LIST", null) }
        poster.start()
        poster.join()
        shadowOf(Looper.getMainLooper()).idle()
        // Still one event, so the unregistered listener missed the second post.
        assertEquals(1, first.events.size)
        assertEquals("EVT_REQUEST_RELOAD_PETITION_LIST" to null, second.events.last())
        assertEquals(Looper.getMainLooper().thread, second.threads.last())
        EventHub.unregister(second)
    }
}
