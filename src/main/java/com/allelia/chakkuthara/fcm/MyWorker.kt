/*
 * Defines a WorkManager worker whose doWork only logs a message and reports success, so every
 * scheduled run finishes at once without retry.
 */
package com.allelia.chakkuthara.fcm

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {


        Log.d(TAG,"Performing long running task in scheduled job")
        return Result.success()

    }

    companion object {

        private var TAG = "MyWorker"
    }
}
