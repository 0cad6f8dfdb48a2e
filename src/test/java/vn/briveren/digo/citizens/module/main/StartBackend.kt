/*
 * Starts a MockWebServer that answers the app's three start-up requests, and points
 * Constant.domainBase at it so that requests made afterwards reach it. idleUntil and waitFor poll
 * a condition while pumping the Robolectric main looper and sleeping briefly, so results from
 * background threads can be posted. idleUntil only runs tasks that are already due. waitFor also
 * moves the looper clock forward, which runs delayed posts. Both fail after 10 s of wall-clock
 * time.
 */
package vn.briveren.digo.citizens.module.main

import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import vn.briveren.digo.citizens.data.Constant

/** A MockWebServer that answers the three start requests; Constant.domainBase points at it. */
fun startBackend(failConfig: Boolean = false): MockWebServer {
    val server = MockWebServer()
    // Routes by path alone, ignoring the method and any query. Other dispatchers can take over
    // through serveDetail.
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            when (request.path!!.substringBefore('?')) {
                "/sy/app-deploy/--config" -> if (failConfig) MockResponse().setResponseCode(500) else json(
                    """{"configuration":{"env":{"acceptByAgency":true,"process":{"requireAssignee":1,"childAgenciesEnable":1},
                    "anonymousPetitionInfoShowed":true,"petitionAddressToggle":0,"petitionAdding":{"smsSendingChecked":0,
                    "petitionPublicizingChecked":0,"provinceDefaultId":"p1","showedEnable":true}},
                    "petition":{"resultOption":1},"brandNameId":"b1"}}"""
                )
                "/hu/user/--me" -> json("""{"id":"u1","fullname":"Nguyễn Văn An"}""")
                "/hu/user/u1/experience" -> json(
                    """[{"agency":{"id":"a2","name":"Phòng phụ"},"primary":false},
                    {"agency":{"id":"a1","name":"Sở Thông tin"},"primary":true}]"""
                )
                else -> MockResponse().setResponseCode(404)
            }
    }
    server.start()
    // domainBase is global, so each call points it at the newest server. It must be set before the
    // app makes its requests.
    Constant.domainBase = server.url("/").toString()
    return server
}

private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

/**
 * The condition is checked after each idle, so a condition that is already true returns after one
 * pass. The 20 ms sleep gives background threads time to post their results.
 */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Like [idleUntil], but runs the main looper's clock too (delayed posts, layout passes, spinner selections). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each pass moves the main looper's clock forward by 50 ms, so postDelayed tasks become
        // due. Here the condition is checked before the first idle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
