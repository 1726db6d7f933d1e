/*
 * Covers photos on a check step and on the scheme editor, run on a device that @Before gives
 * external storage, location permission and a GPS position of 30.5712, 104.0635. openCheckStep
 * walks from login through the plan and the check task list to step "安全措施检查" of C002, whose photos
 * are keyed by relationId "C002-1" and userType "3". Tests feed camera and album results back
 * through Robolectric. They then check the FileModel rows in LitePal, the files on disk and the
 * server state. The last three tests call PictureWaterMark and LuBanUtils directly on synthetic
 * bitmaps, and assertWatermark scans the pixels for yellow text.
 */
package com.talrivel.ecsiopCode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.filemanager.LuBanUtils
import com.talrivel.ecsiopCode.filemanager.PictureWaterMark
import com.talrivel.ecsiopCode.filemanager.dialog.PhotoPreviewDialog
import com.talrivel.ecsiopCode.filemanager.dialog.UploadDialog
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.module.engineer.EngineerComplieActivity
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeActivity
import com.talrivel.ecsiopCode.module.plan.PlanActivity
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskDetailActivity
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskListActivity
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskStepDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.State
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Random
import kotlin.math.abs

/** J11: photos on a check step (camera, grid, delete, preview, upload) and from the album on the scheme editor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest : StandInTest() {

    /**
     * Both are getters, so every access reads the current server state and application instead of
     * a value captured when the test object was built.
     */
    private val st: State get() = server.state()
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // a phone with writable external storage, location permission and a GPS fix
        Environment.getExternalStorageDirectory().mkdirs()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5712; longitude = 104.0635; time = System.currentTimeMillis() }
        // These coordinates are the latitude and longitude that saved FileModel rows are expected
        // to carry.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    @Test
    fun cameraPhotoIsWatermarkedCompressedSavedWithLocationAndShown() {
        val step = openCheckStep()
        val grid = step.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Tile 0 starts the camera for a result; the test then finds that request among the
        // recorded starts by its ACTION_IMAGE_CAPTURE action.
        tile(grid, 0).findViewById<View>(R.id.photoIv)!!.performClick()
        val camera = waitFor("camera") {
            generateSequence { shadowOf(step).nextStartedActivityForResult }.firstOrNull { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        }
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The test writes the camera's picture itself to the app's EXTRA_OUTPUT URI: a noisy
        // 900x1600 JPEG, large enough that Luban compresses it rather than keeping it as is.
        step.contentResolver.openOutputStream(output)!!.use { picture(900, 1600, noise = true).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shadowOf(step).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        waitFor("photo tile") { grid.adapter!!.itemCount == 2 && grid.childCount == 2 }
        val row = LitePal.where("relationId = ?", "C002-1").find(FileModel::class.java).single()
        // jianli01 is the logged-in user, so userId "u4" and the device coordinates are recorded
        // with fileType "1".
        assertEquals(listOf("3", "1", "u4", "30.5712", "104.0635"), listOf(row.userType, row.fileType, row.userId, row.latitude, row.longitude))
        val saved = File(row.filePath!!)
        assertTrue(saved.exists())
        // Photos for a relation and user type are stored under the external files directory in
        // C002-1/3.
        val shot = File(step.getExternalFilesDir(null), "C002-1/3").listFiles()!!.map { it.name }
        assertTrue(shot.none { it == "${output.lastPathSegment}" })          // the camera's original is deleted
        // watermarked at 720x1280, then compressed by Luban (quality 60)
        val bmp = BitmapFactory.decodeFile(saved.path)
        // Worked example: 900x1600 is portrait, so it is bounded by 720x1280; both ratios are 0.8,
        // giving 720x1280.
        assertEquals(720 to 1280, bmp.width to bmp.height)
        // A tolerance of 4 px allows for JPEG compression blurring the glyph edges after
        // watermarking; watermarkRules uses 1 px on an uncompressed bitmap.
        assertWatermark(bmp, listOf("陈立新", "13800000004"), tolerance = 4)
    }

    @Test
    fun gridPreviewsAndDeletesLocalAndServerPhotos() {
        val local = File(app.cacheDir, "local.jpg").apply { outputStream().use { picture(200, 200).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Saving through ImageManager creates the local FileModel row for C002-1 and user type 3
        // that the grid later shows and deletes.
        ImageManager("C002-1", "3").save(local)
        // A server-side file with the same relation and user type, so the grid lists it beside the
        // local photo.
        st.list("files").add(JsonObject().apply {
            addProperty("fileId", "F900"); addProperty("relationId", "C002-1"); addProperty("userType", "3")
            addProperty("fileType", "1"); addProperty("fileName", "site.png"); addProperty("url", "files/site.png")
        })
        val step = openCheckStep()
        val grid = step.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Three tiles are the add tile plus two photos; server photos come before local ones, so
        // index 1 is F900 and index 2 is the local file.
        waitFor("3 tiles") { grid.childCount == 3 }

        // full-screen preview: server photo first, local after
        tile(grid, 2).findViewById<View>(R.id.photoIv)!!.performClick()
        val preview = waitFor("preview") { step.supportFragmentManager.fragments.filterIsInstance<PhotoPreviewDialog>().firstOrNull() }
        val dialog = preview.requireDialog()
        waitFor("2/2") { dialog.findViewById<TextView>(R.id.indexTxt)!!.text.toString() == "2/2" }
        val pager = dialog.findViewById<ViewPager>(R.id.viewPager)!!
        pager.currentItem = 0
        waitFor("1/2") { dialog.findViewById<TextView>(R.id.indexTxt)!!.text.toString() == "1/2" }
        // Tapping a preview page closes the dialog.
        waitFor("pages") { pager.childCount > 0 }.let { pager.getChildAt(0)!!.performClick() }
        waitFor("preview closed") { step.supportFragmentManager.fragments.none { it is PhotoPreviewDialog } }

        // local photo, delete tapped twice and both asked: row and file gone, the tile removed once
        tile(grid, 2).findViewById<View>(R.id.deleteIv)!!.apply { performClick(); performClick() }
        confirmDialog()
        confirmDialog()
        // settle() runs the loaders' delayed dismissal before the item count is read.
        waitFor("local deleted") { settle(); grid.adapter!!.itemCount == 2 }
        assertEquals(0, LitePal.where("relationId = ?", "C002-1").count(FileModel::class.java))
        assertFalse(local.exists())

        // server photo: delFile on the stand-in
        tile(grid, 1).findViewById<View>(R.id.deleteIv)!!.performClick()
        confirmDialog()
        waitFor("server deleted") { grid.adapter!!.itemCount == 1 }
        // st.file returns null once the server has deleted F900.
        assertNull(st.file("F900"))
    }

    @Test
    fun uploadRecordsFileIdsAndKeepsFailedOnesPending() {
        val good = File(app.cacheDir, "good.jpg").apply { outputStream().use { picture(300, 300).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // A zero-byte file that the server refuses on upload, so its row must stay pending.
        val empty = File(app.cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) }
        ImageManager("C002-1", "3").apply { save(good); save(empty) }
        var step = openCheckStep()
        step.findViewById<EditText>(R.id.etCheckMemo)!!.setText("围栏完好")
        // Finishing the step asks for confirmation and then uploads every pending photo of the
        // step.
        step.findViewById<View>(R.id.btnFinish)!!.performClick()
        confirmDialog()
        waitToast("1张图片上传失败")      // the stand-in refuses the empty file
        val upload = st.uploads().single()
        assertEquals(listOf("C002-1", "3", "good.jpg"), listOf("relationId", "userType", "fileName").map { upload.get(it).asString })
        val rows = LitePal.where("relationId = ?", "C002-1").find(FileModel::class.java).associateBy { it.fileName }
        assertEquals(upload.get("fileId").asString, rows["good.jpg"]!!.fileId)
        assertNotNull(rows["good.jpg"]!!.uploadTime)
        assertNull(rows["empty.jpg"]!!.fileId)
        assertEquals("0", st.checkTask("C002").getAsJsonArray("steps")[0].asJsonObject.get("status").asString)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // nothing to upload: the loader closes at once with 0
        var count = -1
        // The count is read right after the call, so an empty list must invoke the callback with 0
        // before doUpload returns.
        UploadDialog(step, emptyList()).doUpload { count = it }
        assertEquals(0, count)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // reopening drops the uploaded local copy; the failed one is still pending
        step.finish()
        // With login false, openCheckStep reuses lastDetail from the first call, so the step
        // screen reloads without a new login.
        step = openCheckStep(login = false)
        assertEquals(listOf("empty.jpg"), LitePal.where("relationId = ?", "C002-1").find(FileModel::class.java).map { it.fileName })
        // Reopening the step removes the uploaded photo's row and deletes its local file.
        assertFalse(good.exists())
    }

    @Test
    fun albumPhotoIsCompressedWithoutWatermarkAndShown() {
        val main = loginToMain("jianli01", "Jianli@2024")
        main.findViewById<View>(R.id.jihuaguanli)!!.performClick()
        val plan = next(main, PlanActivity::class.java).get()
        waitFor("project row") { row(plan.window.decorView, "110kV变电站扩建工程") }!!.findViewById<View>(R.id.btnFangAn)!!.performClick()
        val scheme = next(plan, SchemeActivity::class.java).get()
        // Only a shown view with R.id.create is clicked, which skips any hidden view carrying the
        // same id.
        waitFor("new") { views(scheme.window.decorView).firstOrNull { it.id == R.id.create && it.isShown } }.performClick()
        val editor = next(scheme, EngineerComplieActivity::class.java).get()
        val grid = editor.findViewById<RecyclerView>(R.id.photoList)!!
        waitFor("add tile") { grid.childCount == 1 }
        tile(grid, 0).findViewById<View>(R.id.photoIv)!!.performClick()
        // The test waits until both choice rows are laid out, so that the first can be clicked.
        val choice = waitFor("choice") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.select_list)?.takeIf { it.childCount == 2 } }
        choice.getChildAt(0)!!.findViewById<View>(R.id.stateTxt)!!.performClick()       // 相册

        val pick = waitFor("album") {
            generateSequence { shadowOf(editor).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        }
        val uri = Uri.parse("content://media/external/images/media/42")
        val jpeg = ByteArrayOutputStream().also { picture(1000, 600, noise = true).compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        // The picked URI is backed by a registered stream of a noisy 1000x600 JPEG, which the app
        // reads through its content resolver.
        shadowOf(editor.contentResolver).registerInputStream(uri, ByteArrayInputStream(jpeg))
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))

        waitFor("album tile") { grid.adapter!!.itemCount == 2 }
        // Album photos are stored with userType "1" and still carry the device latitude.
        val row = LitePal.where("userType = ?", "1").find(FileModel::class.java).single()
        assertEquals("30.5712", row.latitude)
        val bmp = BitmapFactory.decodeFile(row.filePath)
        assertEquals(1000 to 600, bmp.width to bmp.height)                   // not scaled, so not watermarked
    }

    @Test
    fun watermarkRules() {
        // within 720x1280 (landscape 1280x720) by the smaller ratio, square to 720 wide
        assertEquals(960 to 720, PictureWaterMark.setupWaterMarkBitmap(picture(400, 300)).let { it.width to it.height })
        assertEquals(720 to 720, PictureWaterMark.setupWaterMarkBitmap(picture(360, 360)).let { it.width to it.height })
        val marked = PictureWaterMark.setupWaterMarkBitmap(picture(900, 1600))
        assertEquals(720 to 1280, marked.width to marked.height)
        // no one logged in: placeholders, right-aligned yellow lines at the bottom; the logo at (20, 20)
        assertWatermark(marked, listOf("user-unknown", "mobile-unknown"), tolerance = 1)
        // The logo must mark at least one pixel of row 27 between x 20 and 33, while (5, 5) stays
        // background.
        assertTrue((20 until 34).any { marked.getPixel(it, 27) != BACKGROUND })
        assertEquals(BACKGROUND, marked.getPixel(5, 5))
        // No yellow appears in the left 300 columns of the bottom 100 rows, which shows the text
        // lines are right-aligned.
        assertTrue((0 until 300).none { x -> (1180 until 1280).any { y -> isYellow(marked.getPixel(x, y)) } })
    }

    @Test
    fun compressionRules() {
        val dir = File(app.cacheDir, "z").apply { mkdirs() }
        fun jpeg(name: String, w: Int, h: Int, noise: Boolean) =
            File(dir, name).apply { outputStream().use { picture(w, h, noise).compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        fun compress(src: File, tag: String, mark: Boolean): File? {
            var done = false
            var out: File? = null
            // The done flag marks completion, because a null result alone cannot tell a finished
            // compression from one not yet run.
            CoroutineScope(Dispatchers.Main).launch { out = LuBanUtils.compressorByCoroutine(app, src.path, File(dir, tag).path, mark, true); done = true }
            waitFor("compression") { done }
            return out
        }
        // large: Luban's own smaller JPEG beside the tag file; the source is deleted
        val big = jpeg("big.jpg", 1600, 1200, noise = true)
        val out = compress(big, "big-tag.jpg", false)!!
        assertFalse(big.exists())
        assertEquals(dir, out.parentFile)
        assertNotEquals("big-tag.jpg", out.name)
        // The tag file is written as well, and Luban's own output must be smaller than it while
        // keeping the 1600 px width.
        assertTrue(out.length() < File(dir, "big-tag.jpg").length())
        assertEquals(1600, BitmapFactory.decodeFile(out.path).width)
        // at most 100 KB: the tag file itself
        assertEquals("small-tag.jpg", compress(jpeg("small.jpg", 100, 100, noise = false), "small-tag.jpg", true)!!.name)
        // missing source or not an image: no file
        assertNull(compress(File(dir, "none.jpg"), "none-tag.jpg", false))
        assertNull(compress(File(dir, "text.jpg").apply { writeText("not an image") }, "text-tag.jpg", false))
    }

    // ---------------------------------------------------------------------------------------------

    private fun openCheckStep(login: Boolean = true): CheckTaskStepDetailActivity {
        val detail = if (login) {
            val main = loginToMain("jianli01", "Jianli@2024")
            main.findViewById<View>(R.id.jihuaguanli)!!.performClick()
            val plan = next(main, PlanActivity::class.java).get()
            waitFor("project row") { row(plan.window.decorView, "110kV变电站扩建工程") }!!.findViewById<View>(R.id.btnCheckPlan)!!.performClick()
            val list = next(plan, CheckTaskListActivity::class.java).get()
            // Tab 1 of the check task list holds C002's row "GIS设备安装".
            list.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            waitFor("C002 row") { row(list.window.decorView, "GIS设备安装") }!!.findViewById<View>(R.id.itemRootView)!!.performClick()
            // The detail screen is remembered so that a later call with login false can return to
            // it.
            next(list, CheckTaskDetailActivity::class.java).get().also { lastDetail = it }
        } else lastDetail!!
        waitFor("step row") { row(detail.window.decorView, "安全措施检查") }!!.findViewById<View>(R.id.itemRootView)!!.performClick()
        val step = next(detail, CheckTaskStepDetailActivity::class.java).get()
        // R.id.actionLayout becomes visible only when the step is editable, and the tests need its
        // buttons.
        waitFor("editable") { step.findViewById<View>(R.id.actionLayout)!!.visibility == View.VISIBLE }
        return step
    }

    /**
     * Only openCheckStep(login = true) sets this; calling with login false before it fails on the
     * non-null assertion.
     */
    private var lastDetail: Activity? = null

    /** Runs delayed main-looper work (the loaders close 200 ms after the work). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Rows appear only after layout, so waitFor retries until the child at the index exists.
     */
    private fun tile(grid: RecyclerView, index: Int): View = waitFor("tile $index") { grid.getChildAt(index) }

    /**
     * Lazily yields the view tree depth first, each parent before its children.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * Seed 1 gives the same noise on every run; noisy pixels have red and green below 40, and the
     * flat fill is BACKGROUND, so isYellow matches neither.
     */
    private fun picture(w: Int, h: Int, noise: Boolean = false): Bitmap {
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        if (!noise) bmp.eraseColor(BACKGROUND)
        else {
            val r = Random(1)
            bmp.setPixels(IntArray(w * h) { Color.rgb(r.nextInt(40), r.nextInt(40), 60 + r.nextInt(60)) }, 0, w, 0, 0, w, h)
        }
        return bmp
    }

    private fun isYellow(c: Int) = Color.red(c) > 160 && Color.green(c) > 160 && Color.blue(c) < 110

    /**
     * The three lines (name, phone, now) end 10 px from the right edge, the last on the bottom line: each line's
     * leftmost yellow pixel is where the same paint puts the start of that text.
     */
    private fun assertWatermark(bmp: Bitmap, nameAndPhone: List<String>, tolerance: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG).apply { typeface = Typeface.create("宋体", Typeface.BOLD); textSize = 22f }
        // Each line sits one font height plus 10 px above the line below it.
        val lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        val now = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())
        (nameAndPhone + now).reversed().forEachIndexed { i, line ->
            val base = (bmp.height - i * lineHeight - (i + 1) * 10).toInt()
            val bounds = Rect().also { paint.getTextBounds(line, 0, line.length, it) }
            // Scans columns left to right for the first yellow pixel in the band from 14 to 2 px
            // above the baseline, where the glyphs are drawn.
            val left = (0 until bmp.width).firstOrNull { x -> (base - 14..base - 2).any { y -> isYellow(bmp.getPixel(x, y)) } }
            assertNotNull("line $line", left)
            // A line that ends 10 px from the right edge starts at width - text width - 10,
            // shifted by the glyph bounds' left offset.
            val expected = bmp.width - bounds.width() - 10 + bounds.left
            assertTrue("line $line starts at $left, expected $expected", abs(left!! - expected) <= tolerance)
        }
    }

    companion object {
        /**
         * isYellow never matches this colour, so any yellow pixel found must come from the
         * watermark.
         */
        private val BACKGROUND = Color.rgb(0, 0, 90)
    }
}
