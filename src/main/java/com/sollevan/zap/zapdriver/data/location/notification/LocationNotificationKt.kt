/*
 * Fixed IDs for the permission and GPS alerts, kept apart from the tracking notification's ID 1.
 */
@file:JvmName("LocationNotificationKt")

package com.sollevan.zap.zapdriver.data.location.notification

const val ALERT_PERMISSION_NOTIFICATION_ID = 2
const val ALERT_GPS_NOTIFICATION_ID = 3
