/*
 * Handles a received broadcast by writing one debug log entry, logged under the same tag and
 * message as BootCompletedReceiver.
 */
package com.sollevan.zap.zapdriver.data.location.broadcast_reciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification

class BroadcastReceiverNotification : BroadcastReceiver() {

    /**
     * Declared lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notification: LocationNotification
    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("BootCompletedReceiver", "starting service...")

    }
}
