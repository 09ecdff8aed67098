/*
 * Handles a received broadcast by writing one debug log entry and does nothing else with the
 * context or intent.
 */
package com.sollevan.zap.zapdriver.data.location.broadcast_reciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("BootCompletedReceiver", "starting service...")
    }
}
