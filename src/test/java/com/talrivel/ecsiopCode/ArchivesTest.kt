/*
 * Robolectric tests of project archive browsing as user pm01. Each test logs in, opens the project
 * list, searches for one project, and follows its file types into the grouped file list. openList,
 * toLevel2, expand and tapFile chain those steps, so each test starts at the screen it checks.
 * shown finds a row to click by its text. The tests check that images open in place, other
 * documents download and go to a reader's list of apps, videos go to an outside player, a file
 * without a path only shows a toast, and an unknown type shows an error page.
 */
package com.talrivel.ecsiopCode

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.github.chrisbanes.photoview.PhotoView
import com.talrivel.ecsiopCode.module.archives.ArchivesLevel1Activity
import com.talrivel.ecsiopCode.module.archives.ArchivesLevel2Activity
import com.talrivel.ecsiopCode.module.archives.ProjectListActivity
import com.talrivel.ecsiopCode.module.common.X5DocumentPreviewActivity
import com.talrivel.ecsiopCode.widget.RefreshViewGroup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class ArchivesTest : StandInTest() {

    private fun decor(a: Activity): View = a.window.decorView

    /** The view under [root] showing [text], climbed up to the direct child of [stop]'s type. */
    private fun shown(root: View, text: String, stop: Class<out ViewGroup>): View? {
        // Searches depth-first with children in order and returns the first TextView whose whole
        // text equals text. A TextView is checked before its children, and the text is not
        // trimmed.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root) ?: return null
        // Climbs until the parent is of type stop, so the result is that container's direct child,
        // the row view that getPositionForView and clicks work with. Reaching a parent that is not
        // a View first gives null.
        while (!stop.isInstance(v.parent)) v = v.parent as? View ?: return null
        return v
    }

    /**
     * Logs in as pm01 and taps the project archives entry; the list screen that the main screen
     * starts is returned.
     */
    private fun openList(): ProjectListActivity {
        val main = loginToMain("pm01", "Pmanager@2024")
        main.requireViewById<View>(R.id.btnProjectArchives).performClick()
        return next(main, ProjectListActivity::class.java).get()
    }

    /** Searches the project, 查看 → its file types → [type]. */
    private fun toLevel2(list: ProjectListActivity, type: String): ArchivesLevel2Activity {
        // The spaces around the keyword are typed as they stand, and the wait below needs exactly
        // one matching row.
        list.requireViewById<EditText>(R.id.keywordEt).setText(" 110kV ")
        list.requireViewById<View>(R.id.queryBtn).performClick()
        waitFor("search") { list.requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        val project = waitFor("row") { row(decor(list), "110kV变电站扩建工程") }!!
        assertEquals("35", project.requireViewById<TextView>(R.id.txtRate).text.toString())
        assertEquals("进行中", project.requireViewById<TextView>(R.id.txtStatus).text.toString())
        project.requireViewById<View>(R.id.btnLook).performClick()
        val level1 = next(list, ArchivesLevel1Activity::class.java).get()
        waitFor("types") { row(decor(level1), type) }!!.requireViewById<View>(R.id.itemRootView).performClick()
        val level2 = next(level1, ArchivesLevel2Activity::class.java).get()
        assertEquals(type, text(level2, R.id.txtTypeName))
        return level2
    }

    private fun expand(level2: Activity, group: String) {
        val list = level2.requireViewById<ExpandableListView>(R.id.expandList)
        val v = waitFor("group $group") { shown(list, group, ExpandableListView::class.java) }
        // Clicks the group the way the list itself would, with its flat position from
        // getPositionForView and 0 as the id.
        list.performItemClick(v, list.getPositionForView(v), 0)
    }

    /**
     * File rows are found under the same list and clicked directly, so the group that holds them
     * must already be expanded.
     */
    private fun tapFile(level2: Activity, name: String) =
        waitFor("file $name") { shown(level2.requireViewById<View>(R.id.expandList), name, ExpandableListView::class.java) }.performClick()

    /** The viewer [a] handed a file to (other started activities, like a permission request, are skipped). */
    private fun viewer(a: Activity): Intent =
        waitFor("viewer") { generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }

    @Test
    fun projectArchivesShowAnImageInPlace() {
        val list = openList()
        val rows = list.requireViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 10 rows; one load-more brings the total to 13.
        waitFor("first page") { rows.adapter!!.itemCount == 10 }
        list.requireViewById<RefreshViewGroup>(R.id.refreshView).autoLoadMore()
        waitFor("second page") { rows.adapter!!.itemCount == 13 }
        val level2 = toLevel2(list, "前期资料")

        // opening one group closes the other
        val groups = level2.requireViewById<ExpandableListView>(R.id.expandList)
        expand(level2, "设计文件")
        expand(level2, "立项文件")
        // By this check, 立项文件 is group 0 and 设计文件 is group 1; expanding 立项文件 closes 设计文件.
        waitFor("only 立项文件 open") { groups.isGroupExpanded(0) && !groups.isGroupExpanded(1) }

        tapFile(level2, "现场勘察照片.png")
        val preview = next(level2, X5DocumentPreviewActivity::class.java).get()
        // single fails when the frame holds no PhotoView or more than one.
        val photo = (0 until preview.requireViewById<ViewGroup>(R.id.frameLayout).childCount)
            .map { preview.requireViewById<ViewGroup>(R.id.frameLayout).getChildAt(it) }.filterIsInstance<PhotoView>().single()
        assertEquals(5f, photo.maximumScale)
        // Glide keeps its current Request in the view tag under this id. The wait ends once that
        // request reports complete; a missing tag gives null.
        waitFor("image loaded") { (photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete }
        assertNull(photo.getTag(R.id.photoIv))
        // Drains every started intent and checks that none is a VIEW, so the image was never
        // handed to another app.
        assertTrue(generateSequence { shadowOf(preview).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun otherFilesDownloadAndGoToTheReader() {
        // a viewer app on the device, for the TBS reader's "open with" list
        val viewerApp = ComponentName("org.example.viewer", "org.example.viewer.View")
        val apps = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        apps.addActivityIfNotPresent(viewerApp)
        // The DEFAULT category is needed for an implicit VIEW intent of text/plain to resolve to
        // this activity, so the reader can list it.
        apps.addIntentFilterForActivity(viewerApp, IntentFilter(Intent.ACTION_VIEW, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })

        val list = openList()
        val level2 = toLevel2(list, "前期资料")
        expand(level2, "设计文件")
        tapFile(level2, "设计说明")
        val doc = next(level2, X5DocumentPreviewActivity::class.java).get()
        // no X5 core here: QbSdk.openFileReader falls back to its list of apps that open the file
        val reader = waitFor("reader's app list") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.javaClass.name.startsWith("com.tencent.smtt") } }
        val saved = File(Environment.getExternalStorageDirectory(), "com.talrivel.ecsiopCode/document/设计说明.txt")
        // The downloaded copy must match the fixture file byte for byte.
        assertArrayEquals(File("stubs/server/files/design.txt").readBytes(), saved.readBytes())
        // The app's row shows the activity class name; climbing up to the ListView's child gives
        // the clickable item.
        val choice = shown(reader.window!!.decorView, viewerApp.className, ListView::class.java)!!
        choice.performClick()
        shown(reader.window!!.decorView, "仅此一次", LinearLayout::class.java)!!.performClick()
        // viewer drains started intents until it finds a VIEW, so any intents before that one are
        // used up and later checks cannot see them.
        val started = viewer(doc)
        assertEquals("text/plain", started.type)
        assertEquals(viewerApp.packageName, started.`package`)
        // The URI path carries the file name percent-encoded as UTF-8, so only the encoded tail is
        // compared.
        assertTrue(started.data.toString().endsWith("/document/%E8%AE%BE%E8%AE%A1%E8%AF%B4%E6%98%8E.txt"))
        // Advances the main looper by 500ms so work posted with a delay runs before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(doc.isFinishing)
    }

    @Test
    fun videoNullUrlAndUnknownType() {
        val level2 = toLevel2(openList(), "施工资料")
        expand(level2, "施工记录")

        tapFile(level2, "吊装视频")
        val video = next(level2, X5DocumentPreviewActivity::class.java).get()
        val player = viewer(video)
        assertEquals("video/*", player.type)
        assertTrue(video.isFinishing)

        tapFile(level2, "缺失的文件")
        // A file with no URL only shows a toast; nextStartedActivity being null shows that no
        // screen was opened.
        waitToast("路径为空")
        assertNull(shadowOf(level2).nextStartedActivity)

        tapFile(level2, "未分类资料")
        val unknown = next(level2, X5DocumentPreviewActivity::class.java).get()
        assertEquals(View.VISIBLE, unknown.requireViewById<View>(R.id.errorLayout).visibility)
        assertEquals("类型未知", text(unknown, R.id.txtErrorMsg))
        // The error page's return button closes the preview.
        unknown.requireViewById<View>(R.id.btnReturn).performClick()
        assertTrue(unknown.isFinishing)
    }
}
