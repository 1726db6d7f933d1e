/*
 * Shows one work task, loaded by the task id passed in the intent, and lets the user finish the
 * task and, in some modes, manage crew size and subcontractors. initView wires the subcontractor
 * and step adapters, then queryTaskInfo fetches the task, showDetail fills the views, and
 * RoleHelper.workTaskAllowEdit on the task status picks the mode. In the allowed mode, openEdit
 * attaches the listeners first, then closeEditCompanyInfo locks the crew and subcontractor fields
 * and leaves the finish button. Otherwise closeEdit makes the screen read-only. The subcontractor
 * adapter's list is both what the user sees and what saveCompanyInfo sends.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.RoleHelper
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityWorkTaskDetailBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.common.DictData
import com.talrivel.ecsiopCode.module.plan.workplan.dialog.SelectOutCompanyDialog
import com.talrivel.ecsiopCode.module.plan.workplan.model.SaveOutCompanyRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.SaveWorkTaskStatusRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskInfoRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskInfoResponse
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskOutCompany
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStep
import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.utils.eventbus.BindEventBus
import com.talrivel.ecsiopCode.utils.eventbus.Event
import com.talrivel.ecsiopCode.utils.eventbus.EventCode
import com.talrivel.ecsiopCode.widget.RecyclerDivide
import com.talrivel.ecsiopCode.widget.closeEdit
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The class-level annotation goes with onMessage below, which reloads the task when a refresh
 * event arrives.
 */
@BindEventBus
class WorkTaskDetailActivity : BaseActivity<ActivityWorkTaskDetailBinding>(), OutCompanyListAdapter.EventListener{

    /**
     * Set once in initView from the intent extra. Every request and the step screen use it.
     */
    private lateinit var mTaskId : String

    /**
     * Holds the subcontractor rows shown on screen. saveCompanyInfo validates and sends this same
     * list.
     */
    private lateinit var mOutCompanyAdapter :OutCompanyListAdapter

    private lateinit var mStepAdapter : WorkTaskStepListAdapter

    private var mDetailResponse : WorkTaskInfoResponse? = null

    companion object {
        /**
         * The same key is written by getStartIntent and read back in initView.
         */
        private const val keyTaskId = "keyTaskId"

        fun getStartIntent(
            context : Context ,
            taskId : String
        ) : Intent {
            return Intent(context , WorkTaskDetailActivity::class.java)
                    .putExtra(keyTaskId , taskId)
        }
    }

    override fun initViewBinding(): ActivityWorkTaskDetailBinding
    = ActivityWorkTaskDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true , "作业计划")
        // A missing extra becomes an empty string, so the query still runs, with an empty id.
        mTaskId = intent.getStringExtra(keyTaskId) ?: ""
        mOutCompanyAdapter = OutCompanyListAdapter(this , false)
        myViewBinding.outCompanyRecycler.addItemDecoration(RecyclerDivide(this ))
        myViewBinding.outCompanyRecycler.adapter = mOutCompanyAdapter


        // The second callback argument is ignored. A step click only needs the step model to open
        // its step list.
        mStepAdapter = WorkTaskStepListAdapter(this){itemModel , _ ->
            onStepClick(itemModel)
        }
        myViewBinding.stepRecycler.addItemDecoration(RecyclerDivide(this))
        myViewBinding.stepRecycler.adapter = mStepAdapter

        // The subcontractor section stays hidden until showDetail decides from the response
        // whether to show it.
        initDefaultView()
        queryTaskInfo()
    }

    private fun initDefaultView(){
        myViewBinding.outCompanyLayout.visibility = View.GONE
    }

    private fun queryTaskInfo() {
        val request = WorkTaskInfoRequest(mTaskId)
        ApiUtils.workTaskPlanApi.getTaskInfo(request)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object :
                        OnSuccessObserver<WorkTaskInfoResponse>(requireContext()) {
                    override fun onSuccess(response: WorkTaskInfoResponse) {
                        showDetail(response)
                        val isEdit = RoleHelper.workTaskAllowEdit(response.status)
                        if (isEdit){
                            openEdit()
                            // closeEditCompanyInfo runs after openEdit, so the listeners stay
                            // attached. The crew count and radio group are still locked and the
                            // add and save buttons hidden, which leaves the finish button usable.
                            closeEditCompanyInfo()
                        }else{
                            // Unlike closeEditCompanyInfo, this also hides the finish button, so
                            // nothing can be changed.
                            closeEdit()
                        }
                    }
                })
    }

    private fun showDetail(response : WorkTaskInfoResponse){
        mDetailResponse = response
        myViewBinding.taskNoTxt.text = response.taskNo
        myViewBinding.projectNameTxt.text = response.projectName
        myViewBinding.taskContentTxt.text = response.taskContent
        myViewBinding.taskDateTxt.text = response.taskDate
        // An unknown risk level code gives a null lookup, so the text view shows nothing.
        myViewBinding.taskRiskLevelTxt.text = DictData.getRiskLevel(response.riskLevel)?.displayName()
        myViewBinding.taskPlaceTxt.text = response.workPlace
        myViewBinding.taskPersonTxt.text = response.jobPerson

        myViewBinding.taskCompanyTxt.text = response.taskCompany
        myViewBinding.taskCompanyPersonEt.setText(response.taskCompanyPerson)
        // hasOutCompany may be null, which the else branch handles. Then neither radio button is
        // checked, and saving would stop at the "please choose" toast until the user picks one.
        when(response.hasOutCompany()){
            true -> {
                myViewBinding.yesRBtn.isChecked = true
                myViewBinding.outCompanyLayout.visibility = View.VISIBLE
                // Only the yes case loads the response's subcontractor list. Both other cases
                // empty the adapter.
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

        mStepAdapter.initList(response.stepList)
        mStepAdapter.notifyRefresh()
    }
    private fun onStepClick(itemModel: WorkTaskStep){
        startActivity(WorkTaskStepListActivity.getStartIntent(this , mTaskId , itemModel))
    }

    private fun openEdit(){
        mOutCompanyAdapter.listener = this
        // Choosing "no" empties the list at once. Switching back to "yes" only reveals the
        // section, so companies must be added again.
        myViewBinding.outCompanyRGP.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.noRBtn -> {
                    mOutCompanyAdapter.clear()
                    mOutCompanyAdapter.notifyRefresh()
                    myViewBinding.outCompanyLayout.visibility = View.GONE
                }
                R.id.yesRBtn -> {
                    myViewBinding.outCompanyLayout.visibility = View.VISIBLE
                }
            }
        }

        myViewBinding.btnSave.setOnClickListener {
            saveCompanyInfo()
        }
        myViewBinding.btnAddCompany.setOnClickListener {
            val dialog = SelectOutCompanyDialog()
            // Duplicates are matched by companyId. If a company with the same id is already
            // listed, a toast shows and the list is unchanged.
            dialog.setCallback { item ->
                val list = mOutCompanyAdapter.list
                val isRepeat = list.any { outCompanyItem ->
                    outCompanyItem.companyId == item.companyId
                }
                if (isRepeat){
                    ToastUtils.show("已添加")
                }else{
                    mOutCompanyAdapter.add(item)
                    mOutCompanyAdapter.notifyRefresh()
                }
            }
            dialog.show(supportFragmentManager)
        }
        myViewBinding.btnFinish.setOnClickListener {
            onSubmitFinish()
        }

    }

    private fun saveCompanyInfo(){
        // The count is trimmed, so input of only spaces counts as empty.
        val companyPersonCnt = myViewBinding.taskCompanyPersonEt.text.toString().trim()
        if (companyPersonCnt.isEmpty()){
            ToastUtils.show("请填写施工人数")
            return
        }
        // NO_ID means neither radio button is checked, for example after a response where
        // hasOutCompany was null.
        val outCompanyCheckId = myViewBinding.outCompanyRGP.checkedRadioButtonId
        if (outCompanyCheckId == View.NO_ID){
            ToastUtils.show("请选择是否有分包单位")
            return
        }
        // This is a reference to the adapter's live list, read again when the confirm callback
        // builds the request.
        val addCompanyList = mOutCompanyAdapter.list
        // Checks run in order: list not empty, then every row has a type, then every row has a
        // person count. The first failure shows its toast and stops the save.
        if (outCompanyCheckId == R.id.yesRBtn){
            if (addCompanyList.isEmpty()){
                ToastUtils.show("请添加分包单位")
                return
            }
            val fillJoinType = addCompanyList.any {
                it.type == null
            }
            if (fillJoinType){
                ToastUtils.show("请选择分包单位类型")
                return
            }
            val fillJoinNum = addCompanyList.any {
                it.personCount.isNullOrEmpty()
            }
            if (fillJoinNum){
                ToastUtils.show("请填写分包单位人数")
                return
            }
        }
        val hintDialog = OperateHintDialog(message = "确定保存?")
        hintDialog.onConfirm {
            // The API receives the subcontractor choice as the string flag "1" for yes or "0" for
            // no.
            val hasOutCompany = if (outCompanyCheckId == R.id.yesRBtn){
                "1"
            }else{
                "0"
            }
            val submitRequest = SaveOutCompanyRequest(mTaskId ,companyPersonCnt, hasOutCompany )
            // An empty list is sent as null. Choosing "no" clears the list, so the "no" case
            // normally sends null.
            submitRequest.outCompanyList = if (addCompanyList.isEmpty()){
                null
            }else{
                addCompanyList
            }
            ApiUtils.workTaskPlanApi.saveOutCompany(submitRequest)
                    .compose(RxHelper.observableIO2Main(hintDialog.requireContext()))
                    .subscribe(object : OnSuccessObserver<BaseResponse>(
                            hintDialog.requireContext()
                    ){
                        override fun onSuccess(response: BaseResponse) {
                            ToastUtils.show("已保存")
                        }
                    })
        }
        hintDialog.show(supportFragmentManager)
    }

    private fun onSubmitFinish(){
        val hintDialog = OperateHintDialog(message = "确定完成任务?")
        hintDialog.onConfirm {
            // Uses the request's finish operation constant, so this call only ever asks for
            // completion.
            val submitRequest = SaveWorkTaskStatusRequest(mTaskId , SaveWorkTaskStatusRequest.taskOperationFinish)
            ApiUtils.workTaskPlanApi.saveTaskStatus(submitRequest)
                    .compose(RxHelper.observableIO2Main(hintDialog.requireContext()))
                    .subscribe(object : OnSuccessObserver<BaseResponse>(
                            hintDialog.requireContext()
                    ){
                        override fun onSuccess(response: BaseResponse) {
                            ToastUtils.show("提交成功")
                            // The screen closes only after the server confirms success. On failure
                            // the user stays here.
                            finish()
                        }
                    })
        }
        hintDialog.show(supportFragmentManager)
    }

    /**
     * 关闭施工人数与分包单位的编辑，隐藏添加和保存按钮
     */
    private fun closeEditCompanyInfo(){
        myViewBinding.taskCompanyPersonEt.closeEdit()
        myViewBinding.outCompanyRGP.closeEdit()
        myViewBinding.btnAddCompany.visibility = View.GONE
        myViewBinding.btnSave.visibility = View.GONE
    }

    private fun closeEdit(){
        myViewBinding.taskCompanyPersonEt.closeEdit()
        myViewBinding.outCompanyRGP.closeEdit()
        myViewBinding.btnSave.visibility = View.GONE
        myViewBinding.btnFinish.visibility = View.GONE
        myViewBinding.btnAddCompany.visibility = View.GONE
    }

    /**
     * The position argument is unused. The row is removed by its model once the user confirms.
     */
    override fun onDeleteOutCompany(itemModel: WorkTaskOutCompany , position: Int) {
        val hintDialog = OperateHintDialog(message = "确定删除${itemModel.companyName}?")
        hintDialog.onConfirm {
            mOutCompanyAdapter.deleteOne(itemModel)
        }
        hintDialog.show(this)
    }

    /**
     * Every String event is logged, but only REFRESH_WORK_TASK_DETAIL triggers a reload. The
     * reload reruns showDetail and the mode choice, which sets the listeners again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: Event<String>) {
        LogUtil.e(myTag, "刷新")
        if (event.code == EventCode.REFRESH_WORK_TASK_DETAIL){
            queryTaskInfo()
        }
    }
}
