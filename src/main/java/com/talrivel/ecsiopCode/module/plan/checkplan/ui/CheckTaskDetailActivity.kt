/*
 * Shows one check task's details, loaded by its check id, and lets the user submit it as finished.
 * initView creates both adapters, then requestData fetches the task and passes the response to
 * showDetail, which fills the text fields, the outside-company list and the step list. The finish
 * button appears only when RoleHelper allows editing for the task's status; confirming the dialog
 * sends a finish request and closes the screen. Tapping a step opens its step detail screen, and a
 * REFRESH_CHECK_TASK_DETAIL event reloads the whole screen.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrivel.ecsiopCode.RoleHelper
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityCheckTaskDetailBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.common.DictData
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskInfoRequest
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskInfoResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskStep
import com.talrivel.ecsiopCode.module.plan.checkplan.model.SaveCheckTaskStatusRequest
import com.talrivel.ecsiopCode.module.plan.workplan.ui.OutCompanyListAdapter
import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.utils.eventbus.BindEventBus
import com.talrivel.ecsiopCode.utils.eventbus.Event
import com.talrivel.ecsiopCode.utils.eventbus.EventCode
import com.talrivel.ecsiopCode.widget.closeEdit
import com.talrivel.ecsiopCode.widget.RecyclerDivide
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 检查计划-任务详情.
 */
@BindEventBus
class CheckTaskDetailActivity: BaseActivity<ActivityCheckTaskDetailBinding>() {

    private var mDetailResponse: CheckTaskInfoResponse?= null
    /**
     * Holds the check id from the starting intent; every request and the step screen use it.
     */
    private lateinit var mCheckId: String
    private lateinit var mOutCompanyAdapter: OutCompanyListAdapter
    private lateinit var mStepAdapter: CheckTaskStepListAdapter

    companion object {
        private const val keyCheckId = "keyCheckId"
        /**
         * Start this screen through this method so the check id is stored under the key that
         * initView reads.
         */
        fun getStartIntent(context: Context, checkId: String): Intent{
            return Intent(context, CheckTaskDetailActivity::class.java).putExtra(keyCheckId, checkId)
        }
    }

    override fun initViewBinding(): ActivityCheckTaskDetailBinding {
        return ActivityCheckTaskDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "检查计划")
        // If the extra is missing, the screen falls back to an empty string instead of failing on
        // a null.
        mCheckId = intent.getStringExtra(keyCheckId)?:""
        mOutCompanyAdapter = OutCompanyListAdapter(this, false)
        myViewBinding.outCompanyRecycler.addItemDecoration(RecyclerDivide(this))
        myViewBinding.outCompanyRecycler.adapter = mOutCompanyAdapter
        // Only the clicked step is used; the position argument is ignored.
        mStepAdapter = CheckTaskStepListAdapter(this){item, _ ->
            onStepClick(item)
        }
        myViewBinding.stepRecycler.addItemDecoration(RecyclerDivide(this))
        myViewBinding.stepRecycler.adapter = mStepAdapter
        // Both adapters must exist before requestData runs, because showDetail uses them and
        // lateinit fields throw if read before they are set.
        initDefaultView()
        requestData()
    }

    /**
     * 界面默认初始化
     */
    private fun initDefaultView(){
        // Before data arrives, the outside-company sections stay hidden; showDetail makes
        // outCompanyLayout visible only when the task has outside companies.
        myViewBinding.selectOutCompanyLayout.visibility = View.GONE
        myViewBinding.outCompanyRGP.closeEdit()
        myViewBinding.outCompanyLayout.visibility = View.GONE
    }

    /**
     * 请求源数据
     */
    private fun requestData(){
        val request = CheckTaskInfoRequest(mCheckId)
        // Runs on an IO thread and delivers on the main thread. It can run more than once, first
        // from initView and again on each refresh event.
        ApiUtils.checkTaskPlanApi.getCheckInfo(request)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<CheckTaskInfoResponse>(requireContext()){
                override fun onSuccess(response: CheckTaskInfoResponse) {
                    showDetail(response)
                    val isEdit = RoleHelper.checkTaskAllowEdit(response.status)
                    if (isEdit){
                        myViewBinding.btnFinish.visibility = View.VISIBLE
                        // Each reload sets the listener again; setOnClickListener replaces the
                        // previous one, so a repeated load never stacks submit handlers.
                        myViewBinding.btnFinish.setOnClickListener {
                            onSubmitInfo()
                        }
                    }else{
                        myViewBinding.btnFinish.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * 提交完成
     */
    fun onSubmitInfo(){
        // Nothing is sent unless the user confirms in the dialog.
        OperateHintDialog(message = "确定提交完成？").apply {
            onConfirm {
                val request = SaveCheckTaskStatusRequest(mCheckId, SaveCheckTaskStatusRequest.checkOperationFinish)
                ApiUtils.checkTaskPlanApi.changeCheckStatus(request)
                    .compose(RxHelper.observableIO2Main(requireContext()))
                    .subscribe(object : OnSuccessObserver<BaseResponse>(requireContext()){
                        override fun onSuccess(response: BaseResponse) {
                            ToastUtils.show("提交成功")
                            // The detail screen closes only after the server reports success.
                            finish()
                        }
                    })
            }
        }.show(supportFragmentManager)
    }

    /**
     * 显示界面信息
     */
    fun showDetail(response: CheckTaskInfoResponse){
        // Keeps the latest response; each reload overwrites it.
        mDetailResponse = response
        with(myViewBinding){
            taskNoTxt.text = response.taskNo
            projectNameTxt.text = response.projectName
            taskContentTxt.text = response.taskContent
            taskDateTxt.text = response.taskDate
            // If the risk level code has no entry in DictData, the text is set to null and the
            // field shows nothing.
            taskRiskLevelTxt.text = DictData.getRiskLevel(response.riskLevel)?.displayName()
            taskPlaceTxt.text = response.workPlace
            taskPersonTxt.text = response.jobPerson
            taskCompanyTxt.text = response.taskCompany
            taskCompanyPersonTxt.text = response.taskCompanyPerson
            // For true, the yes button is checked and the list is filled. For false, the no button
            // is checked and the list is cleared. The else branch clears and hides the list
            // without checking either button.
            when (response.hasOutCompany()) {
                true -> {
                    myViewBinding.yesRBtn.isChecked = true
                    myViewBinding.outCompanyLayout.visibility = View.VISIBLE
                    mOutCompanyAdapter.initList(response.outCompanyList)
                    mOutCompanyAdapter.notifyRefresh()
                }
                false -> {
                    myViewBinding.noRBtn.isChecked = true
                    myViewBinding.outCompanyLayout.visibility = View.GONE
                    mOutCompanyAdapter.clear()
                    mOutCompanyAdapter.notifyRefresh()
                }
                else -> {
                    myViewBinding.outCompanyLayout.visibility = View.GONE
                    mOutCompanyAdapter.clear()
                    mOutCompanyAdapter.notifyRefresh()
                }
            }
            // Both lists are replaced on every call, so a reload shows the server's current steps
            // and never adds them to the old ones.
            mStepAdapter.initList(response.stepList)
            mStepAdapter.notifyRefresh()
        }
    }

    private fun onStepClick(itemModel: CheckTaskStep){
        startActivity(
            CheckTaskStepDetailActivity.getStartIntent(this, mCheckId, itemModel)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: Event<String>){
        LogUtil.e(myTag, "刷新")
        if (event.code == EventCode.REFRESH_CHECK_TASK_DETAIL){
            requestData()
        }
    }
}
