package com.talrivel.ecsiopCode

import com.talrivel.ecsiopCode.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : StandInTest() {

    @Test
    fun singleRoleUserLogsInToHome() {
        val main = loginToMain("worker01", "Worker@2024")
        assertEquals(MainActivity::class.java, main.javaClass)
    }
}
