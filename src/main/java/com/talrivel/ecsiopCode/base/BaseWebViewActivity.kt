/*
 * Hosts a web view from a shared layout and forwards the activity's resume, pause and destroy to
 * it. The back key steps back through the page history before it leaves the screen.
 */
package com.talrivel.ecsiopCode.base

import android.view.KeyEvent
import com.talrivel.ecsiopCode.databinding.ActivityX5WebViewBinding

abstract class BaseWebViewActivity : BaseActivity<ActivityX5WebViewBinding>() {

	override fun initViewBinding(): ActivityX5WebViewBinding = ActivityX5WebViewBinding.inflate(layoutInflater)


	override fun onKeyDown(keyCode: Int, event: KeyEvent?) = when (keyCode) {
		KeyEvent.KEYCODE_BACK -> with(myViewBinding.x5WebView) {
			//优先返回网页上一页
			when {
				canGoBack() -> {
					goBack()
					true
				}
				else -> {
					super.onKeyDown(keyCode, event)
				}
			}
		}
		else -> super.onKeyDown(keyCode, event)
	}


	protected fun getFileNameFromUrl(url: String): String {
		// The query string is dropped before the last path segment is taken, so
		// "docs/a/report.pdf?v=2" gives "report.pdf".
		val split: String = url.split("?")[0]
		val arr = split.split("/")
		return arr.last()
	}


	override fun onResume() {
		super.onResume()
		myViewBinding.x5WebView.onResume()
	}

	override fun onPause() {
		super.onPause()
		myViewBinding.x5WebView.onPause()
	}

	override fun onDestroy() {
		super.onDestroy()
		myViewBinding.x5WebView.destroy()
	}

}
