package com.allelia.chakkuthara.jobs

import android.app.Notification
import android.app.NotificationManager
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.allelia.chakkuthara.AppTest
import com.allelia.chakkuthara.fcm.MyFirebaseMessagingService
import com.allelia.chakkuthara.fcm.MyWorker
import com.allelia.chakkuthara.ui.activities.Splash
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/** Push messages and tokens, and background work. */
class PushTest : AppTest() {
    @Test
    fun pushMessageShowsANotificationThatOpensSplash() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com")
            .addData("title", "Family day").addData("body", "Family day will be held on 1 June.").build())

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(listOf("Family day", "Family day will be held on 1 June."),
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { shown.extras.getCharSequence(it).toString() })
        assertEquals(Splash::class.java.name, shadowOf(shown.contentIntent).savedIntents.last().component?.className)

        service.onNewToken("token-after-refresh")
        login()
        assertEquals("token-after-refresh", server.fcm(MOBILE))
    }

    @Test
    fun workManagerRunsMyWorkerToSuccess() {
        // The host's part: a phone names the app's process after its package (WorkManager only runs work
        // in that process); Robolectric leaves the name unset. The auto-init provider is absent, so
        // WorkManager is initialised here as the host would.
        app.applicationInfo.processName = app.packageName
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        val request = OneTimeWorkRequest.from(MyWorker::class.java)
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        waitFor("work to succeed") { work.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }
    }
}
