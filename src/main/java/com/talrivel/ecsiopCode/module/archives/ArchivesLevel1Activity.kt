/*
 * Shows the first list of archive type names for one project, and opens the next archive level for
 * a tapped name. The project id comes from the launch intent. The adapter is built and attached
 * before the request, so the success callback has a bound list to fill. A tapped row hands its
 * name back through the adapter callback, which starts ArchivesLevel2Activity with the same
 * project id and that name.
 */
package com.talrivel.ecsiopCode.module.archives

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityArchivesLevel1Binding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.archives.model.ArchivesLevel1Response
import com.talrivel.ecsiopCode.module.archives.model.ArchivesLevelRequest
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper

/**
 * 二级档案
 */
class ArchivesLevel1Activity : BaseActivity<ActivityArchivesLevel1Binding>() {

    private lateinit var mProjectId: String

    private lateinit var mAdapter: ArchivesLevel1Adapter

    override fun initViewBinding(): ActivityArchivesLevel1Binding =
        ActivityArchivesLevel1Binding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "工程档案")

        // Falls back to an empty string when the extra is absent, so this lateinit field is set
        // before both the request and the click callback read it.
        mProjectId = intent.getStringExtra(keyProjectId) ?: ""

        // The callback reads mProjectId only when a row is tapped, and by then it has already been
        // assigned above.
        mAdapter = ArchivesLevel1Adapter(this) { typeName ->
            startActivity(
                ArchivesLevel2Activity.getStartIntent(
                    requireContext(),
                    mProjectId,
                    typeName
                )
            )
        }

        // Attach the adapter before subscribing, so that the response handler never meets an
        // unbound list.
        myViewBinding.recyclerView.setAdapter(mAdapter)

        //获取数据
        ApiUtils.archivesApi
            .getFileTypeList(ArchivesLevelRequest(mProjectId))
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<ArchivesLevel1Response>(requireContext()) {
                override fun onSuccess(response: ArchivesLevel1Response) {
                    showData(response)
                }
            })
    }

    private fun showData(response: ArchivesLevel1Response) {
        // addAll appends rather than replaces, so this relies on the request running once per
        // initView.
        mAdapter.addAll(response.archivesList)
        // Refresh after appending so the new names appear on screen.
        mAdapter.notifyRefresh()
    }

    companion object {
        /**
         * The key must be the same in getStartIntent and initView, or the project id is lost and
         * the empty fallback is used.
         */
        private const val keyProjectId = "keyProjectId"

        fun getStartIntent(context: Context, projectId: String): Intent = Intent(
            context,
            ArchivesLevel1Activity::class.java
        ).putExtra(keyProjectId, projectId)
    }
}
