/*
 * Turns incoming Firebase Cloud Messaging data messages into a system notification and stores
 * refreshed registration tokens. onMessageReceived copies the "title" and "body" data entries into
 * fields and passes them to Notification. Notification makes sure the "default" channel exists,
 * builds an expanded-text notification, wraps a Splash launch intent in a back-stack PendingIntent
 * and posts it. onNewToken hands each token to SharedPrefsUtils.setFcm.
 */
package com.allelia.chakkuthara.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.allelia.chakkuthara.R
import com.allelia.chakkuthara.ui.activities.Splash
import com.allelia.chakkuthara.utils.SharedPrefsUtils

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "MyFirebaseMessagingService"
/**
 * These values are kept between messages, so a payload lacking "title" or "body" reuses the value
 * from the previous message this service instance handled.
 */
private var title=""
    private var body=""

private var flag=0

   override fun onMessageReceived(remoteMessage: RemoteMessage) {
       Log.d("MyFirebaseMessaging", "From: " + remoteMessage.from)
      if( remoteMessage.data["title"]!=null)
       title =remoteMessage.data["title"].toString()
       if( remoteMessage.data["body"]!=null)
       body =remoteMessage.data["body"].toString()

       Notification(title,body)



   }

    /**
     * Each issued or rotated token is written through SharedPrefsUtils.setFcm.
     */
    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMessaging", "Refreshed token: $token")
        SharedPrefsUtils.setFcm(applicationContext,token)
    }

    private fun Notification(tittle: String, msg: String) {

        val intent:Intent
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id of the channel.
        val NOTIFICATION_CHANNEL_ID ="default"

        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // replace its settings, so repeating this call for every message keeps the first
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "default",
                NotificationManager.IMPORTANCE_HIGH
            )

            assert(notificationManager != null)
            notificationManager.createNotificationChannel(notificationChannel)
        }


        //BigText style
        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(msg)
        bigText.setBigContentTitle(tittle)
        bigText.setSummaryText(msg)

        // The large icon is decoded afresh for each notification.
        val bm: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        //Notification Creating
        val notification = NotificationCompat.Builder(this@MyFirebaseMessagingService, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setLargeIcon(bm)
            .setContentTitle(tittle)
            .setStyle(bigText)
            .setTicker(tittle)
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setVibrate(longArrayOf(0, 100, 50, 100))
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setLights(0xff9f2161.toInt(), 300, 100)
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentText(msg)


        // Value 1 marks the Splash intent with TO_NOTIFICATION and value 2 with SCHEDULE, each set
        // to "yes". Any other value, including the initial 0, opens Splash with no extra.
        when (flag) {
            1 -> {

                intent=
                    Intent(this@MyFirebaseMessagingService, Splash::class.java).putExtra(
                        "TO_NOTIFICATION",
                        "yes"
                    )
            }
            2 -> {

                intent=
                    Intent(this@MyFirebaseMessagingService, Splash::class.java).putExtra(
                        "SCHEDULE",
                        "yes"
                    )

            }
            else -> {
                intent =
                    Intent(this@MyFirebaseMessagingService, Splash::class.java)

            }
        }


        //----------Building Backstack when notification is clicked

        val stackBuilder = TaskStackBuilder.create(this@MyFirebaseMessagingService)

        // Splash's declared parent activities, if any, are placed beneath the target intent, so
        // pressing Back from the opened screen follows that hierarchy.
        stackBuilder.addParentStack(Splash::class.java)
        // Set the Intent of the Activity
        stackBuilder.addNextIntent(intent)


        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with those of the latest intent.
        val resultPendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        notification.setContentIntent(resultPendingIntent)

        // Because the id is always 0, each new message replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(0, notification.build())
    }

}
