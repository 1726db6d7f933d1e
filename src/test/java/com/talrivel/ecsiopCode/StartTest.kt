/*
 * Checks a cold launch: the application class, a live LoginActivity showing version 1.0.13, and a
 * camera permission request made at start.
 */
package com.talrivel.ecsiopCode

import com.talrivel.ecsiopCode.module.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : StandInTest() {

    @Test
    fun appStartsToTheLoginScreen() {
        val login = launch().get()
        assertTrue(RuntimeEnvironment.getApplication() is MESApplication)
        assertTrue(login.isFinishing.not())
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertEquals("1.0.13", text(login, R.id.versionCode))
        // lastRequestedPermission holds the request made during setup, before any user action.
        assertTrue(shadowOf(login).lastRequestedPermission.requestedPermissions.contains("android.permission.CAMERA"))
    }
}
