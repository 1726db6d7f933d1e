/*
 * Covers the update check that runs when the login screen opens, and the downloader it uses. Each
 * test sets the version the stub server announces, launches LoginActivity, and watches for the
 * VersionCheckDialog or the intents the screen starts. Whether installs from the app are allowed
 * is set on Robolectric's package manager shadow. The last test calls DownLoadUtils directly, with
 * a listener that records failures.
 */
package com.talrivel.ecsiopCode

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.talrivel.ecsiopCode.filemanager.downloadfile.DownLoadUtils
import com.talrivel.ecsiopCode.version.dialog.VersionCheckDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class VersionTest : StandInTest() {

    /**
     * Lets the package manager report that this app may request installs. Without it, the screen
     * opens the install-permission setting instead of the dialog.
     */
    private fun allowInstalls() = shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)

    private fun versionDialog(): VersionCheckDialog = waitFor("version dialog") {
        // Only a VersionCheckDialog that is still showing counts; the cast turns a miss into null,
        // so waitFor keeps polling.
        ShadowDialog.getShownDialogs().firstOrNull { it is VersionCheckDialog && it.isShowing } as VersionCheckDialog?
    }

    private fun noVersionDialog() = assertTrue(ShadowDialog.getShownDialogs().none { it is VersionCheckDialog && it.isShowing })

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        allowInstalls()
        // Announces version 14 as optional. The tests below show that flag 2 keeps the cancel
        // button and flag 1 hides it.
        server.setVersion(14, "1.0.14", "2")
        val login = launch().get()
        val dialog = versionDialog()
        assertEquals("新版本 1.0.14", dialog.findViewById<TextView>(R.id.contentTxt)!!.text.toString())
        dialog.findViewById<View>(R.id.dialogVersionLeft)!!.performClick()
        // The toast marks the end of the download, so the install intent is looked for only after
        // it.
        waitToast("下载成功")
        val install = waitFor("install intent") {
            generateSequence { shadowOf(login).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is shared through the app's FileProvider, with read permission granted on the
        // content URI.
        assertEquals(login.packageName + ".FileProvider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Byte-for-byte equal to the file the stub server serves, so the whole body was written.
        assertArrayEquals(File("stubs/server/files/ecsiop-update.apk").readBytes(),
            File(Environment.getExternalStorageDirectory(), "ecsiop-update.apk").readBytes())
    }

    @Test
    fun updateOfferDependsOnVersionPermissionAndMandatoryFlag() {
        // same version: the check ends without a dialog
        launch()
        // With the same version announced, the check ends when the latest shown dialog has closed;
        // only then does the absence of a version dialog mean anything.
        waitFor("version check") { ShadowDialog.getLatestDialog()?.isShowing == false }
        noVersionDialog()
        // newer, but installs from this app not allowed: the platform's setting opens instead
        server.setVersion(14, "1.0.14", "2")
        // Each launch builds a fresh LoginActivity, which runs the check again against the version
        // now set on the server.
        val login = launch().get()
        waitFor("install permission screen") {
            generateSequence { shadowOf(login).nextStartedActivity }.firstOrNull { it.action == "android.settings.MANAGE_UNKNOWN_APP_SOURCES" }
        }
        noVersionDialog()
        // allowed: an optional update can be cancelled
        allowInstalls()
        launch()
        val optional = versionDialog()
        optional.findViewById<View>(R.id.dialogVersionRight)!!.performClick()
        assertFalse(optional.isShowing)
        // a mandatory one has no cancel button
        server.setVersion(15, "1.0.15", "1")
        launch()
        // The mandatory flag leaves the dialog without its cancel button.
        assertEquals(View.GONE, versionDialog().findViewById<View>(R.id.dialogVersionRight)!!.visibility)
    }

    @Test
    fun failedDownloadReportsTheErrorAndWritesNoFile() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl")
        val errors = mutableListOf<Exception>()
        val listener = object : DownLoadUtils.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) = throw AssertionError("no file expected")
            override fun onDownloading(progress: Int) {}
            override fun onDownloadFailed(e: Exception) { errors.add(e) }
        }
        // The server has no such file, so the listener gets a failure whose message carries the
        // 404 status.
        DownLoadUtils.get().download(server.baseUrl() + "files/missing.apk", dir.path, "missing.apk", listener)
        waitFor("404 failure") { errors.size == 1 }
        assertTrue(errors[0].message!!.contains("404"))
        // A string that isn't a URL fails as well, through the same listener.
        DownLoadUtils.get().download("no url", dir.path, "x.apk", listener)
        waitFor("bad url failure") { errors.size == 2 }
        // The 404 left nothing behind in the target folder.
        assertFalse(File(dir, "missing.apk").exists())
    }
}
