/*
 * Delivers string-keyed events to registered listeners on the main thread. A post from another
 * thread re-posts itself through a main-looper Handler. Delivery calls a snapshot of the listeners
 * in registration order, keeps a listener registered twice only once, and skips any listener
 * removed during that dispatch.
 */
package vn.briveren.digo.citizens

import android.os.Handler
import android.os.Looper

object EventHub {
    interface EventHubListener {
        fun onHubEvent(evt: String, data: Any?)
    }

    private val listeners = LinkedHashSet<EventHubListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Synchronized
    fun register(l: EventHubListener) {
        listeners.add(l)
    }

    @Synchronized
    fun unregister(l: EventHubListener) {
        listeners.remove(l)
    }

    fun post(evt: String, data: Any?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { post(evt, data) }
            return
        }
        val targets = synchronized(this) { listeners.toList() }
        targets.forEach { if (it in listeners) it.onHubEvent(evt, data) }
    }
}
