/*
 * Builds and posts the app's location notifications. The first is one ongoing tracking
 * notification, whose text is rewritten with each new coordinate. The others are one-off alerts
 * posted on a separate high-importance channel. The tracking builder is created lazily and then
 * kept, so createNotification and updateContentText work on the same builder, and each update
 * reposts under ID to replace what is shown. From API 26 a notification needs an existing channel,
 * so createChannel must run before the tracking notification is posted, while
 * createAlertNotification registers its own channel on every call.
 */
package com.sollevan.zap.zapdriver.data.location.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.sollevan.zap.zapdriver.R

class LocationNotification(private val context: Context, private val manager: NotificationManager) {

    /**
     * Decoded once per instance and used as both the large icon and the expanded picture;
     * decodeResource yields null if the drawable cannot be decoded as a bitmap.
     */
    val myBitmap: Bitmap? = BitmapFactory.decodeResource(context.getResources(), R.drawable.pos_icon)

    val bigText = "This is my test notification in one line. Made it longer by setting the setStyle property. " +
            "It should not fit in one line anymore, rather show as a longer notification content."

    /**
     * Built on first access only; later text changes mutate this same instance, so every later
     * build keeps the most recent location.
     */
    private val builder: NotificationCompat.Builder by lazy {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 with FLAG_IMMUTABLE, since targets from API 31 must declare the
        // mutability of a PendingIntent.
        val notifyPIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setContentTitle(context.getString(R.string.tracking_location))
            // The three format arguments show as dashes until updateContentText supplies real
            // values.
            setContentText(context.getString(R.string.your_location, "-", "-", "-"))
            priority = NotificationCompat.PRIORITY_HIGH
            setSmallIcon(R.drawable.ic_carbon_location)
            setLargeIcon(myBitmap)
            setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(myBitmap)
            )
            setContentIntent(notifyPIntent)
            // Ongoing, so the user cannot swipe the notification away while tracking runs.
            setOngoing(true)
        }
    }

    private fun createOngoingNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance)
            manager.createNotificationChannel(mChannel)
        }
    }

    fun cancelAlertNotification() {
        manager.cancel(ALERT_GPS_NOTIFICATION_ID)
        manager.cancel(ALERT_PERMISSION_NOTIFICATION_ID)
    }

    /**
     * Posting again with the same notificationId replaces the earlier alert without sounding
     * again, and tapping it dismisses it.
     */
    fun createAlertNotification(
        notificationId: Int,
        title: String,
        text: String,
        pendingIntent: PendingIntent? = null
    ) {
        val b = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ALERTS_ID)
        b.setContentTitle(title)
        b.setAutoCancel(true)
        b.setContentText(text)
        b.setSmallIcon(R.drawable.ic_notify_location_service)
        b.setContentIntent(pendingIntent)
        b.setOnlyAlertOnce(true)
        // From API 26 the channel controls importance and vibration, so the pattern goes on the
        // channel; below that it is set on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_HIGH

            val mChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ALERTS_ID, NOTIFICATION_CHANNEL_ALERTS_ID,
                importance
            ).apply {
                vibrationPattern = vibrationFlow
            }
            manager.createNotificationChannel(mChannel)
        } else {
            b.priority = NotificationCompat.PRIORITY_HIGH
            b.setVibrate(vibrationFlow)
        }

        manager.notify(
            notificationId,
            b.build()
        )
    }

    /**
     * Registers the tracking channel with a localized name and description; it does nothing below
     * API 26.
     */
    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.location_tracker), //name
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mChannel.description = context.getString(R.string.location_tracker_description)
            manager.createNotificationChannel(mChannel)
        }
    }

    companion object {
        private const val CHANNEL_ID = "location_channel"
        /**
         * ID of the tracking notification, distinct from the alert IDs 2 and 3.
         */
        const val ID = 1
        const val NOTIFICATION_CHANNEL_ALERTS_ID = "com.sollevan.zap.zapdriver.alerts"
    }

    fun createNotification(): Notification {
        return builder.build()
    }

    @SuppressLint("MissingPermission")
    fun updateContentText(latitude: Double, longitude: Double, date: String) {
        builder.setContentText(
            context.getString(
                R.string.your_location,
                latitude.toString(),
                longitude.toString(),
                "زمان: $date"
            )
        )
        // Reposting under the same ID replaces the visible tracking notification instead of adding
        // a new one.
        manager.notify(ID, builder.build())
    }

    /**
     * Offsets in milliseconds: no delay, vibrate 400, pause 200, vibrate 400.
     */
    private val vibrationFlow: LongArray =
        longArrayOf(0, 400, 200, 400)

}
