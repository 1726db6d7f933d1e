/*
 * Covers the outcomes of logging in: a single-role user reaching home, a user with several roles
 * choosing one in a paged dialog, and a wrong password or role-less account staying on the login
 * screen. It also covers a stored token skipping the form, and a revoked token sending every
 * screen back to login. The resulting home screen is checked by its role label and by tiles(), a
 * five-entry list of which feature tiles are visible. Intents are drained from Robolectric's
 * started-activity records to see where each flow went.
 */
package com.talrivel.ecsiopCode

import android.content.Intent
import android.view.View
import android.widget.GridView
import androidx.viewpager.widget.ViewPager
import com.talrivel.ecsiopCode.module.login.LoginActivity
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.login.bean.LoginResponse
import com.talrivel.ecsiopCode.module.main.MainActivity
import com.talrivel.ecsiopCode.module.notification.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginTest : StandInTest() {

    @Test
    fun singleRoleUserLogsInToHome() {
        val main = loginToMain("worker01", "Worker@2024")
        assertEquals(MainActivity::class.java, main.javaClass)
        assertEquals("工作负责人", text(main, R.id.workPeople))
        // GX010 has no project and no record flag: no 工程管理, no 项目档案
        assertEquals(listOf(true, false, true, true, false), tiles(main))
    }

    @Test
    fun severalRolesArePickedInTheDialog() {
        val login = login("manager01", "Manager@2024")
        // The role dialog is identified as the latest showing dialog that has an R.id.vp_select
        // pager, which keeps other dialogs from matching.
        val dialog = waitFor("role dialog") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.vp_select) != null } }
        val pager = dialog.findViewById<ViewPager>(R.id.vp_select)!!
        assertEquals(2, pager.adapter!!.count)
        // Each page is a GridView; the first page is the one whose adapter count and laid-out
        // children both reach 9, so its cells can be clicked.
        val firstPage = waitFor("first page") { (0 until pager.childCount).map { pager.getChildAt(it) as GridView }.firstOrNull { it.adapter.count == 9 && it.childCount == 9 } }

        // Confirming before any role is picked must show a toast and leave the dialog open.
        dialog.findViewById<View>(R.id.taskConfirm)!!.performClick()
        waitToast("请选择角色")
        assertTrue(dialog.isShowing)

        // the fifth role, GX009 项目负责人: every tile but 当日现场
        firstPage.getChildAt(4).findViewById<View>(R.id.iv_roleImage)!!.performClick()
        dialog.findViewById<View>(R.id.taskConfirm)!!.performClick()
        val main = next(login, MainActivity::class.java).get()
        assertFalse(dialog.isShowing)
        assertEquals("项目负责人", text(main, R.id.workPeople))
        assertEquals(listOf(true, true, false, true, true), tiles(main))
    }

    @Test
    fun refusedLoginsStayOnTheLoginScreen() {
        val wrong = login("worker01", "wrong")
        waitToast("密码错误")
        val noRoles = login("guest01", "Guest@2024")
        waitToast("\u8be5\u8d26\u53f7\u6ca1\u6709\u767b\u5f55\u6743\u9650")
        for (login in listOf(wrong, noRoles)) {
            assertFalse(login.isFinishing)
            // generateSequence drains every activity start recorded for this screen until null;
            // none may target MainActivity.
            assertTrue(generateSequence { shadowOf(login).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
        }
    }

    @Test
    fun storedTokenOpensHomeAtOnce() {
        // A saved LoginResponse holding a server-issued token, plus the stored login name and role
        // name, lets launch() skip the form: the login screen finishes at once and opens
        // MainActivity with the saved user name.
        LoginResponse().apply {
            loginName = "worker01"
            token = server.state().issueToken("worker01")
            userName = "李建国"
            length = "0"
        }.save()
        LoginUser.saveLoginName("worker01")
        LoginUser.setRoleName("工作负责人")
        val login = launch().get()
        assertTrue(login.isFinishing)
        val main = next(login, MainActivity::class.java).get()
        assertEquals("李建国", text(main, R.id.name))
    }

    @Test
    fun rejectedTokenClosesAllScreensAndOpensLogin() {
        val main = loginToMain("worker01", "Worker@2024")
        // After revocation, the messages screen's next server call is rejected, which must show
        // the toast, clear the token and finish both open screens.
        server.state().revokeTokens()
        main.findViewById<View>(R.id.tongbao)!!.performClick()
        val messages = next(main, MessageActivity::class.java).get()
        waitToast("登录已失效，请重新登录")
        val app = RuntimeEnvironment.getApplication()
        // The LoginActivity start is read from the application, not an activity, and must carry
        // FLAG_ACTIVITY_NEW_TASK.
        val intent = waitFor("login start") { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name } }
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(main.isFinishing && messages.isFinishing)
        assertTrue(LoginUser.getToken().isNullOrEmpty())
    }
}
