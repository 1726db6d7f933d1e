/*
 * Lists the check tasks linked to one task id. A caller builds the launch intent with
 * getStartIntent. initView reads that id back, attaches MapCheckListAdapter to the RecyclerView,
 * and then calls getMapListData. getMapListData sends the id and the login role id to
 * getMapCheckList and hands the returned checkList to the adapter. Taps come back through
 * onItemClick, which opens either the check detail screen or the task track screen.
 */
package com.talrivel.ecsiopCode.module.jobsite

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityMapCheckListBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteMapCheckRequest
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListItem
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskDetailActivity
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils

class MapCheckListActivity : BaseActivity<ActivityMapCheckListBinding>(),
    MapCheckListAdapter.EventListener {
    private lateinit var mTaskId: String
    lateinit var mAdapter: MapCheckListAdapter
    private var currentListState: String? = null
    private var mKeyword: String? = null
    companion object{
        private const val keyTaskId = "keyTaskId"
        fun getStartIntent(context: Context,taskId: String):Intent{
            return Intent(context,MapCheckListActivity::class.java).putExtra(keyTaskId,taskId)
        }
    }

    override fun initViewBinding(): ActivityMapCheckListBinding {
        return ActivityMapCheckListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true,"相关检查任务列表")
        // getStringExtra gives null when the extra is missing, and toString() then turns it into
        // the text "null", so mTaskId is always set, though it may hold that text.
        mTaskId = intent.getStringExtra(keyTaskId).toString()
        mAdapter = MapCheckListAdapter(requireContext(),this)
        myViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        myViewBinding.recyclerView.adapter = mAdapter
        // Must come after mAdapter is assigned, because the lateinit adapter is read in onSuccess.
        getMapListData()
    }

    private fun getMapListData() {
        val request = JobSiteMapCheckRequest()
        request.taskId = mTaskId
        request.roleId = LoginUser.getRoleId()
        ApiUtils.taskMapApi.getMapCheckList(request)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : LoadingObserver<CheckTaskListResponse>(this@MapCheckListActivity){
                override fun onSuccess(response: CheckTaskListResponse) {
                    mAdapter.addAll(response.checkList)
                    mAdapter.notifyRefresh()
                }

                // On failure only the message is shown, and the adapter keeps what it already had.
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    ToastUtils.show(errorMsg)
                }

            })
    }

    /**
     * pos is a tap code from MapCheckListAdapter, not a row index: 0 for the row itself and 1 for
     * the mapTask view; any value other than 0 opens the track screen.
     */
    override fun onItemClick(itemModel: CheckTaskListItem, pos: Int) {
        if (pos == 0){
            startActivity(CheckTaskDetailActivity.getStartIntent(requireContext(),itemModel.checkId))
//            跳转检查信息
        }else{
//            跳转任务轨迹
            startActivity(MapTaskTrackActivity.getStartIntent(requireContext(),itemModel.taskId,"1"))
        }
    }
}
