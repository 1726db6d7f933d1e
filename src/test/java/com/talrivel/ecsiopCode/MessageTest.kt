/*
 * Tests the notices screen, whose ViewPager holds an UnReadFragment and a ReadFragment, each a
 * RefreshViewGroup around a RecyclerView. The first test pages through pm01's 12 unread notices in
 * pages of 10. It opens one notice to see its text and two files, and checks that the server then
 * lists pm01 as a reader. After refreshes, that notice must have moved from the unread list to the
 * read list. The second test blanks the flag and type of five notices. After a refresh rebinds the
 * recycled rows, each row must show or hide its flag and type labels according to its own notice.
 */
package com.talrivel.ecsiopCode

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrivel.ecsiopCode.module.notification.MessageActivity
import com.talrivel.ecsiopCode.module.notification.MessageDetailsActivity
import com.talrivel.ecsiopCode.module.notification.ReadFragment
import com.talrivel.ecsiopCode.module.notification.UnReadFragment
import com.talrivel.ecsiopCode.widget.RefreshViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageTest : StandInTest() {

    @Test
    fun noticeOpensWithItsFilesAndMovesToRead() {
        val main = loginToMain("pm01", "Pmanager@2024")
        main.requireViewById<View>(R.id.tongbao).performClick()
        val message = next(main, MessageActivity::class.java).get()
        // Fragment views exist only once the pager has attached them, so both are awaited before
        // use.
        val unread = waitFor("unread page") { message.supportFragmentManager.fragments.filterIsInstance<UnReadFragment>().firstOrNull()?.view }
        val read = waitFor("read page") { message.supportFragmentManager.fragments.filterIsInstance<ReadFragment>().firstOrNull()?.view }
        val unreadList = unread.requireViewById<RecyclerView>(R.id.rlv_unread)

        // 未读: a page of 10 of pm01's 12 notices, then load-more brings the last 2 and paging stops
        waitFor("first page") { unreadList.adapter!!.itemCount == 10 }
        val first = row(unread, "质量通报第1期")!!
        assertEquals("紧急", first.requireViewById<android.widget.TextView>(R.id.flag).text.toString())
        assertEquals("质量通报", first.requireViewById<android.widget.TextView>(R.id.type).text.toString())
        val unreadRefresh = unread.requireViewById<RefreshViewGroup>(R.id.refreshView)
        unreadRefresh.autoLoadMore()
        waitFor("second page") { unreadList.adapter!!.itemCount == 12 && row(unread, "安全通报第12期") != null }
        // A second load-more after the last page must leave the group not loading, showing that
        // paging stopped at 12.
        unreadRefresh.autoLoadMore()
        assertTrue(!unreadRefresh.isLoadingMore)

        // a notice: its text and its two files; the stand-in records pm01 as a reader
        row(unread, "质量通报第1期")!!.requireViewById<View>(R.id.tv_mes).performClick()
        val details = next(message, MessageDetailsActivity::class.java).get()
        waitFor("details") { text(details, R.id.readCount) == "质量通报第1期" }
        assertEquals("各单位：请认真落实质量通报第1期的要求，加强现场管理。", text(details, R.id.readNum))
        assertEquals("2024-05-01 09:00:00", text(details, R.id.readtime))
        val files = details.requireViewById<RecyclerView>(R.id.rlv_file)
        waitFor("files") { row(files, "现场照片.png") }
        assertEquals(2, files.adapter!!.itemCount)
        // The notice's readBy array gains an entry whose userId is "u5", recorded when the detail
        // screen opened.
        assertEquals("u5", server.state().notice("N001").getAsJsonArray("readBy")[0].asJsonObject.get("userId").asString)
        details.finish()

        // back: 已读 (after a pull-down) shows it, 未读 no longer does
        message.requireViewById<View>(R.id.tv_title_right).performClick()
        assertEquals(1, message.requireViewById<ViewPager>(R.id.view_pager).currentItem)
        assertEquals(View.VISIBLE, message.requireViewById<View>(R.id.mesView_right).visibility)
        // Switching tabs does not reload the read list; it shows the notice only after
        // autoRefresh.
        assertNull(row(read, "质量通报第1期"))
        read.requireViewById<RefreshViewGroup>(R.id.refreshView).autoRefresh()
        waitFor("read row") { row(read, "质量通报第1期") }
        // Both fragments use R.id.rlv_unread for their list, so the same id is looked up here.
        assertEquals(1, read.requireViewById<RecyclerView>(R.id.rlv_unread).adapter!!.itemCount)
        message.requireViewById<View>(R.id.tv_title_left).performClick()
        unreadRefresh.autoRefresh()
        // After a refresh, the unread list again holds a full page of 10 taken from the 11 notices
        // still unread.
        waitFor("unread without it") { unreadList.adapter!!.itemCount == 10 && row(unread, "质量通报第1期") == null }
    }

    @Test
    fun refreshedRowsShowTheFlagAndTypeOfTheirNotice() {
        // N006-N010 have neither flag nor type; their rows' views are reused when the list reloads
        for (id in listOf("N006", "N007", "N008", "N009", "N010")) server.state().notice(id).apply { addProperty("flag", ""); addProperty("type", "") }
        val main = loginToMain("pm01", "Pmanager@2024")
        main.requireViewById<View>(R.id.tongbao).performClick()
        val message = next(main, MessageActivity::class.java).get()
        val unread = waitFor("unread page") { message.supportFragmentManager.fragments.filterIsInstance<UnReadFragment>().firstOrNull()?.view }
        val list = unread.requireViewById<RecyclerView>(R.id.rlv_unread)
        waitFor("first page") { list.adapter!!.itemCount == 10 && list.childCount == 10 }
        var reloaded = false
        // onChanged signals a whole-list reload, the point at which reused row views are rebound.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { reloaded = true } })
        unread.requireViewById<RefreshViewGroup>(R.id.refreshView).autoRefresh()
        // Also waiting for no pending layout and 10 children ensures the rows inspected are the
        // rebound ones.
        waitFor("rows rebound") { reloaded && !list.isLayoutRequested && list.childCount == 10 }

        // Flag codes map to their labels, for example "2" to "紧急"; an empty or unknown code yields
        // null, and then the flag view must be GONE.
        val flags = mapOf("1" to "普通", "2" to "紧急", "3" to "重要")
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // Each row is matched back to its notice through its title, using the server's find.
            val notice = server.state().find("notices", "title", row.requireViewById<TextView>(R.id.read_title).text.toString())
            val flag = flags[notice.get("flag").asString]
            val type = notice.get("type").asString
            assertEquals(if (flag == null) View.GONE else View.VISIBLE, row.requireViewById<View>(R.id.flag).visibility)
            if (flag != null) assertEquals(flag, row.requireViewById<TextView>(R.id.flag).text.toString())
            assertEquals(if (type.isEmpty()) View.GONE else View.VISIBLE, row.requireViewById<View>(R.id.type).visibility)
            if (type.isNotEmpty()) assertEquals(type, row.requireViewById<TextView>(R.id.type).text.toString())
        }
    }
}
