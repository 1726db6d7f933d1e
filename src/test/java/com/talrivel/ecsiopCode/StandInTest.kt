/*
 * Provides the shared harness for the app's Robolectric tests: one in-process stub server for
 * every test class, a reset before each test, and helpers that drive screens. Network answers
 * arrive on OkHttp threads while UI callbacks are queued on the main looper, so every wait goes
 * through waitFor, which idles the looper and polls a check. The helpers chain together: login
 * fills the launcher and taps, next picks up the activity that was started, and loginToMain
 * combines the two. row, text and tiles then read the resulting views, while offline and
 * refreshAfterFailure stop and restart the server around a step.
 */
package com.talrivel.ecsiopCode

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.talrivel.ecsiopCode.module.login.LoginActivity
import com.talrivel.ecsiopCode.module.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Base of the app's tests: the stand-in server runs in-process and the app is pointed at it through
 * the `ecsiop.host` setting; every test starts from fresh server state.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {

    /**
     * Created and started once, when the class is first used, and shared by all subclasses. The
     * system property is set right after start, before any test launches an activity, so the app's
     * host points at this server for the whole run.
     */
    companion object {
        val server: StubServer = StubServer().also {
            it.start()
            System.setProperty("ecsiop.host", it.baseUrl())
        }
    }

    @Before
    fun resetServer() {
        // Runs before each test so that server data changed by earlier tests does not leak into
        // this one; the two static caches below are cleared for the same reason.
        server.reset()
        // LoginUser is a static object: drop the login a previous test left in its memory
        com.talrivel.ecsiopCode.module.login.LoginUser.clearLoginInfo()
        // FileProvider caches its roots statically: drop the previous test's storage folders
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper until [check] gives a non-null value (network answers come from OkHttp threads). */
    fun <T> waitFor(what: String, timeoutMs: Long = 10_000, check: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling the main looper first lets callbacks that worker threads posted run before
            // the check reads the views.
            shadowOf(Looper.getMainLooper()).idle()
            val value = check()
            // A Boolean check counts as done only when it is true: false, like null, keeps
            // polling. For example, { errors.size == 1 } returns true once the list holds one
            // item.
            if (value != null && value != false) return value
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Pauses briefly so worker threads get time between polls. The deadline is checked
            // only after a failed poll, so at least one check always runs.
            Thread.sleep(20)
        }
    }

    /** Waits for a toast with [text], then forgets the toasts so far: the next wait needs a new one. */
    fun waitToast(text: String) = waitFor("toast $text") { ShadowToast.showedToast(text) }.also { ShadowToast.reset() }

    /** The next activity of [type] that [from] started (others, like the permission request, are skipped), created and resumed. */
    fun <A : Activity> next(from: Activity, type: Class<A>): ActivityController<A> {
        val intent: Intent = waitFor("start of ${type.simpleName}") {
            // nextStartedActivity removes each intent it returns and gives null when none are
            // left, which ends the sequence. Intents before the match are consumed, and an empty
            // result makes waitFor poll again.
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
        }
        // setup() takes the new activity through create, start and resume with the caught intent.
        return Robolectric.buildActivity(type, intent).setup()
    }

    fun launch(): ActivityController<LoginActivity> = Robolectric.buildActivity(LoginActivity::class.java).setup()

    /** Logs in from the launcher; for a single-role account this lands on the home screen. */
    fun login(account: String, password: String): LoginActivity {
        val login = launch().get()
        login.findViewById<TextView>(R.id.userphone)!!.text = account
        login.findViewById<TextView>(R.id.password)!!.text = password
        // The click only starts the login, so callers wait for its outcome, for example through
        // next.
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        return login
    }

    /**
     * Fails the test unless the login leads to MainActivity within waitFor's timeout.
     */
    fun loginToMain(account: String, password: String): MainActivity =
        next(login(account, password), MainActivity::class.java).get().also { assertNotNull(it) }

    /** Which home tiles show: 计划管理, 工程管理, 当日现场, 通报, 项目档案. */
    fun tiles(main: MainActivity): List<Boolean> =
        listOf(R.id.jihuaguanli, R.id.gongchengguanli, R.id.dangrixianchang, R.id.tongbao, R.id.btnProjectArchives)
            .map { main.findViewById<View>(it)!!.visibility == View.VISIBLE }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    /** Taps the confirm button of the OperateHintDialog showing now. */
    fun confirmDialog() = waitFor("confirm dialog") {
        // lastOrNull picks the most recently shown dialog that is still up and has a confirmBtn,
        // so an older dialog left in the list is not tapped.
        org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.confirmBtn) != null }?.findViewById<View>(R.id.confirmBtn)
    }.performClick()

    /** Runs [step] with the stand-in server down, then starts it again on the same port. */
    fun offline(step: () -> Any?) {
        // The port is read back from baseUrl so the restart reuses it, and the ecsiop.host value
        // set once stays valid.
        val port = java.net.URI(server.baseUrl()).port
        server.stop()
        // finally restarts the server even when step throws, so later tests still find it running.
        try { step() } finally { server.start(port) }
    }

    /** A refresh of [page] that fails with the server down ends; after [change] the next one is awaited by [reloaded]. */
    fun refreshAfterFailure(page: View, change: () -> Unit, reloaded: () -> Any?) {
        val refresh = page.findViewById<com.talrivel.ecsiopCode.widget.RefreshViewGroup>(R.id.refreshView)!!
        // The wait ends when the refresh header hides, meaning the failed load has finished before
        // change() alters the data.
        offline { refresh.autoRefresh(); waitFor("failed refresh ended") { refresh.header.visibility != View.VISIBLE } }
        change()
        refresh.autoRefresh()
        reloaded()
    }

    /** The list row (a RecyclerView's child) under [root] that shows [text] in a TextView, or null. */
    fun row(root: View, text: String): View? {
        // Depth-first search that returns the first TextView whose whole text equals text.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root) ?: return null
        // Climbs from the matching TextView until its parent is a RecyclerView, so the item view
        // is returned. Reaching a parent that isn't a View gives null.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as? View ?: return null
        return v
    }
}
