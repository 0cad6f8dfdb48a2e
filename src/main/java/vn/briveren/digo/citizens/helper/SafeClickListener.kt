/*
 * Wraps a click handler so that taps less than one second after the last accepted tap are dropped.
 */
package vn.briveren.digo.citizens.helper

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL = 1000L

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClick = -SAFE_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: taps at 5000, 5600 and 6000 ms run, drop and run. Starting at -1000 lets the
        // first tap through.
        if (now - lastClick >= SAFE_CLICK_INTERVAL) {
            lastClick = now
            onSafeClick(it)
        }
    }
}
