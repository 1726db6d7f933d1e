/*
 * Tracks created activities in creation order as the application's lifecycle callbacks, adding on
 * create and removing on destroy, so the app can finish every open screen at once or fetch the
 * newest one.
 */
package com.talrivel.ecsiopCode.service

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.talrivel.ecsiopCode.utils.LogUtil

object ActivityLifeControl : Application.ActivityLifecycleCallbacks {

    /**
     * Holds strong references until onActivityDestroyed removes each entry, and the last element
     * is the most recently created activity.
     */
    private val activityStack = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtil.e("ActivityControl", "onActivityCreated -- ${activity.javaClass.canonicalName}")
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.e("ActivityControl", "onActivityDestroyed -- ${activity.javaClass.canonicalName}")
        activityStack.remove(activity)
    }


    /**
     * The list is cleared right after finish is called, before the destroy callbacks arrive, so
     * their later removes find nothing.
     */
    fun finishAllActivity() {
        LogUtil.e("ActivityControl", "finishAllActivity Stack size = ${activityStack.size}")

        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    fun getLastActivity(): Activity? {
        return if (activityStack.size > 0) activityStack.last() else null
    }
}
