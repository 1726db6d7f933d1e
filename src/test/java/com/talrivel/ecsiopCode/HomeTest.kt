/*
 * Logs in as pm01 and checks the home screen: the two tab labels, the profile fields, the avatar
 * load and that every feature tile is visible. It then switches to the second tab and logs out.
 * The home screen must finish, the token must be cleared and LoginActivity must start with
 * FLAG_ACTIVITY_CLEAR_TOP. The restored login form keeps the account name but neither shows nor
 * stores the password.
 */
package com.talrivel.ecsiopCode

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talrivel.ecsiopCode.module.login.LoginActivity
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.login.bean.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal

class HomeTest : StandInTest() {


    @Test
    fun homeShowsTheUserAndHisTilesAndLogsOut() {
        val main = loginToMain("pm01", "Pmanager@2024")
        val tabs = main.findViewById<TabLayout>(R.id.main_viewTab)!!
        // Each tab uses a custom view, so its label is read from that view's R.id.textview rather
        // than from the tab's own text.
        assertEquals(listOf("首页", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.textview)!!.text.toString() })
        val pager = main.findViewById<ViewPager>(R.id.main_viewPage)!!
        assertEquals(0, pager.currentItem)
        assertEquals(listOf("刘长青", "项目经理", "华电建设第一工程公司", "13800000005"),
            listOf(R.id.name, R.id.workPeople, R.id.markwork, R.id.phone).map { text(main, it) })
        // The avatar loads asynchronously, so the test polls until the image view has a drawable.
        waitFor("avatar") { main.findViewById<ImageView>(R.id.main_head_image)!!.drawable }
        assertTrue(tiles(main).all { it })

        tabs.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
        main.findViewById<View>(R.id.exit_login)!!.performClick()
        assertTrue(main.isFinishing)
        assertTrue(LoginUser.getToken().isNullOrEmpty())
        val login = next(main, LoginActivity::class.java)
        // The bitwise test checks only that FLAG_ACTIVITY_CLEAR_TOP is set; other flags may also
        // be present.
        assertTrue(login.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // the login form comes back with the account, the password is neither kept nor filled in,
        // and no stored token skips it
        assertFalse(login.get().isFinishing)
        assertEquals("pm01", text(login.get(), R.id.userphone))
        assertEquals("", text(login.get(), R.id.password))
        // The stored LoginResponse row for pm01 has an empty passWord, so a later launch has no
        // password to fill in.
        assertEquals("", LitePal.where("loginName = ?", "pm01").find(LoginResponse::class.java).single().passWord)
    }

}
