/*
 * Shows the item list for one step of a work task and lets the user record arrival on site or
 * pause the task. The task id and step arrive through the Intent built by getStartIntent. initView
 * wires the adapter and calls queryData, which loads the items and an arrive tag, fills the
 * adapter and sets the state of the two buttons. Arrival first takes a one-shot location and posts
 * it; pause first asks for a reason. Both reload through queryData when they succeed, and so does
 * a matching event-bus refresh event.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityWorkTaskStepListBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.plan.workplan.dialog.SelectWorkPauseReasonDialog
import com.talrivel.ecsiopCode.module.plan.workplan.model.SaveWorkTaskStatusRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStep
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStepListRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskitemListResponse
import com.talrivel.ecsiopCode.module.plan.workplan.model.arriveTag0
import com.talrivel.ecsiopCode.module.plan.workplan.model.arriveTag1
import com.talrivel.ecsiopCode.module.plan.workplan.model.arriveTag2
import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.eventbus.BindEventBus
import com.talrivel.ecsiopCode.utils.eventbus.Event
import com.talrivel.ecsiopCode.utils.eventbus.EventCode
import com.talrivel.ecsiopCode.utils.map.GpsPoint
import com.talrivel.ecsiopCode.utils.map.LocationUtils
import com.talrivel.ecsiopCode.utils.map.MyLocationListener
import com.talrivel.ecsiopCode.widget.RecyclerDivide
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class WorkTaskStepListActivity :
    BaseActivity<ActivityWorkTaskStepListBinding>() {
    private lateinit var mTaskId: String
    private lateinit var mTaskStep: WorkTaskStep
    lateinit var mAdapter: WorkTaskStepListAdapter
    /**
     * Holds the last successful list response and stays null until the first load succeeds; the
     * pause button reads it when clicked, so it uses the latest load.
     */
    var mResponse: WorkTaskitemListResponse? = null

    override fun initViewBinding(): ActivityWorkTaskStepListBinding =
        ActivityWorkTaskStepListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "作业实施")
        // A missing task id becomes an empty string rather than failing here.
        mTaskId = intent.getStringExtra(keyTaskId) ?: ""
        // The Intent must carry a WorkTaskStep under keyTaskStep, as getStartIntent puts it, or
        // this cast throws.
        mTaskStep = intent.getSerializableExtra(keyTaskStep) as WorkTaskStep
        mAdapter = WorkTaskStepListAdapter(this) { workTaskStep, position ->
            val stepOrder = position + 1
            startActivity(
                WorkTaskStepItemDetailActivity.getStartIntent(
                    this,
                    mTaskId,
                    mTaskStep,
                    workTaskStep,
                    stepOrder
                )
            )
        }
        myViewBinding.recyclerView.addItemDecoration(RecyclerDivide(this))
        myViewBinding.recyclerView.adapter = mAdapter
        queryData()
    }

    fun queryData() {
        // Requests the step's items by task id and step id; every call, including the reloads
        // after arrive, pause and refresh events, replaces the list and the button state.
        ApiUtils
            .workTaskPlanApi
            .getTaskItemList(WorkTaskStepListRequest(mTaskId, mTaskStep.stepId))
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<WorkTaskitemListResponse>(requireContext()) {
                override fun onSuccess(response: WorkTaskitemListResponse) {
                    mResponse = response
                    mAdapter.initList(response.itemList)
                    changeButtonStatus(response.arriveTag)
                    // Listeners are set again on each successful load; setOnClickListener replaces
                    // the previous one, so clicks do not stack.
                    myViewBinding.btnArrive.setOnClickListener {
                        val dialog = OperateHintDialog(message = "确定到达现场?")
                        dialog.onConfirm {
                            onTaskArrive()
                        }
                        dialog.show(supportFragmentManager)
                    }
                    myViewBinding.btnPause.setOnClickListener {
                        mResponse?.let { onTaskPause(it.isSingleDay()) }
                    }
                }
            })
    }

    /**
     * Maps the arrive tag to button visibility and enablement: arriveTag0 hides both, arriveTag1
     * allows only arrive, arriveTag2 allows only pause.
     */
    fun changeButtonStatus(arriveTag: String?) {
        when (arriveTag) {
            arriveTag0 -> {
                myViewBinding.btnArrive.visibility = View.GONE
                myViewBinding.btnPause.visibility = View.GONE
            }
            arriveTag1 -> {
                myViewBinding.btnArrive.visibility = View.VISIBLE
                myViewBinding.btnArrive.isEnabled = true
                myViewBinding.btnPause.visibility = View.VISIBLE
                myViewBinding.btnPause.isEnabled = false
            }
            arriveTag2 -> {
                myViewBinding.btnArrive.visibility = View.VISIBLE
                myViewBinding.btnArrive.isEnabled = false
                myViewBinding.btnPause.visibility = View.VISIBLE
                myViewBinding.btnPause.isEnabled = true
            }
            else -> {
                // Only enablement changes here, so visibility stays whatever the layout or an
                // earlier load set, e.g. after arriveTag1 an unknown tag leaves both buttons
                // visible but disabled.
                myViewBinding.btnArrive.isEnabled = false
                myViewBinding.btnPause.isEnabled = false
            }
        }
    }

    /*确定到达现场*/
    fun onTaskArrive() {
        // If the location fix fails, nothing is posted and the error is not shown here.
        LocationUtils.onceLocation(this, object : MyLocationListener {
            override fun onLocation(isSuccess: Boolean, gpsPoint: GpsPoint, error: String?) {
                if (isSuccess) {
                    ApiUtils
                        .workTaskPlanApi
                        .saveTaskStatus(
                            SaveWorkTaskStatusRequest(
                                mTaskId, SaveWorkTaskStatusRequest.taskOperationArrive
                            ).apply {
                                // Coordinates are sent as strings built from the fix's doubles.
                                latitude = gpsPoint.latitude.toString()
                                longitude = gpsPoint.longitude.toString()
                            }
                        )
                        .compose(RxHelper.observableIO2Main(requireContext()))
                        .subscribe(object : OnSuccessObserver<BaseResponse>(requireContext()) {
                            override fun onSuccess(response: BaseResponse) {
                                // Reloads so the new arrive tag updates the buttons.
                                queryData()
                            }
                        })
                }
            }
        })
    }

    /*暂停作业任务*/
    fun onTaskPause(isSingleDay: Boolean) {
        // The dialog gets the single-day flag from the last response; the lambda receives the
        // chosen reason, whose dictCode is sent as the pause reason.
        val dialog = SelectWorkPauseReasonDialog(isSingleDay) {
            ApiUtils
                .workTaskPlanApi
                .saveTaskStatus(
                    SaveWorkTaskStatusRequest(
                        mTaskId,
                        SaveWorkTaskStatusRequest.taskOperationPause
                    ).apply {
                        reason = it.dictCode
                    })
                .compose(RxHelper.observableIO2Main(requireContext()))
                .subscribe(object : OnSuccessObserver<BaseResponse>(requireContext()) {
                    override fun onSuccess(response: BaseResponse) {
                        queryData()
                    }
                })
        }
        dialog.show(supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: Event<String>) {
        // This line is logged for every event received, whatever its code.
        LogUtil.e(myTag, "刷新")
        // Events with any other code are ignored.
        if (event.code == EventCode.REFRESH_WORK_TASK_DETAIL) {
            queryData()
        }
    }

    companion object {
        fun getStartIntent(
            context: Context,
            taskId: String,
            taskStep: WorkTaskStep
        ): Intent {
            return Intent(
                context,
                WorkTaskStepListActivity::class.java
            )
                .putExtra(keyTaskId, taskId)
                .putExtra(keyTaskStep, taskStep)
        }

        /**
         * These keys are shared by getStartIntent, which writes the extras, and initView, which
         * reads them.
         */
        private const val keyTaskId = "keyTaskId"
        private const val keyTaskStep = "keyTaskStep"
    }
}
