/*
 * Shows the sub-types of one archive type in an expandable list. The project id and type name are
 * read from the launch intent. The type name is shown as a header and both values are sent to
 * getSubFileTypeList. The adapter is given the list view it is attached to, and it is also
 * registered as that view's group-expand listener. The response's typeList is then handed to the
 * adapter.
 */
package com.talrivel.ecsiopCode.module.archives

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityArchivesLevel2Binding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.archives.model.ArchivesLevel2Response
import com.talrivel.ecsiopCode.module.archives.model.ArchivesLevelRequest
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper

/**
 * 三级档案
 */
class ArchivesLevel2Activity : BaseActivity<ActivityArchivesLevel2Binding>() {

    private lateinit var mAdapter: ArchivesLevel2Adapter

    /**
     * Both values come only from the intent extras set by getStartIntent.
     */
    private lateinit var mProjectId: String
    private lateinit var mTypeName: String

    override fun initViewBinding(): ActivityArchivesLevel2Binding =
        ActivityArchivesLevel2Binding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "工程档案")

        // Each extra falls back to an empty string, so both lateinit fields are assigned before
        // they are used.
        mProjectId = intent.getStringExtra(keyProjectId) ?: ""
        mTypeName = intent.getStringExtra(keyTypeName) ?: ""
        myViewBinding.txtTypeName.text = mTypeName

        // The adapter receives the expandable list view itself as well as the context.
        mAdapter = ArchivesLevel2Adapter(this, myViewBinding.expandList)
        myViewBinding.expandList.setAdapter(mAdapter)
        // The same adapter object also handles group expansion events for this list.
        myViewBinding.expandList.setOnGroupExpandListener(mAdapter)

        //获取数据
        ApiUtils.archivesApi
            .getSubFileTypeList(ArchivesLevelRequest(mProjectId, mTypeName))
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<ArchivesLevel2Response>(requireContext()) {
                override fun onSuccess(response: ArchivesLevel2Response) {
                    showData(response)
                }
            })
    }

    private fun showData(response: ArchivesLevel2Response) {
        // Appends the sub-type groups from the response to the adapter. Nothing here clears
        // earlier data first.
        mAdapter.addAll(response.typeList)
    }

    companion object {
        private const val keyProjectId = "keyProjectId"
        private const val keyTypeName = "keyTypeName"

        /**
         * Called from the level-one row callback. The extras it sets must use the same keys that
         * initView reads.
         */
        fun getStartIntent(context: Context, projectId: String, typeName: String): Intent =
            Intent(
                context,
                ArchivesLevel2Activity::class.java
            )
                .putExtra(keyProjectId, projectId)
                .putExtra(keyTypeName, typeName)
    }
}
