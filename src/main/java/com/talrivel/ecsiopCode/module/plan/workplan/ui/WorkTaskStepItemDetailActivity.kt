/*
 * Shows one step of a work task and lets the user save or finish it with photos and the current
 * location. getStartIntent builds the intent whose extras initView reads; initView then sets up
 * the photo grid and calls queryData, which hands the server's step details to showData. The step
 * status decides which buttons appear and whether photos can be added. Save and Finish both run a
 * confirm dialog, then checkUploadFile (required-photo check, one-shot location, upload of pending
 * photos), then changeStatus, which posts the status and coordinates and closes the screen.
 * mImageManager is shared by the camera helper, the adapter and the upload step.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.base.ResultListener
import com.talrivel.ecsiopCode.databinding.ActivityWorkTaskStepItemDetailBinding
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.filemanager.TakePhotoHelper
import com.talrivel.ecsiopCode.filemanager.adapter.FileListAdapter
import com.talrivel.ecsiopCode.filemanager.dialog.UploadDialog
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.plan.workplan.model.SaveWorkTaskStepRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStep
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStepDetailRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStepDetailResponse
import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.utils.eventbus.Event
import com.talrivel.ecsiopCode.utils.eventbus.EventCode
import com.talrivel.ecsiopCode.utils.eventbus.EventBusUtils
import com.talrivel.ecsiopCode.utils.map.GpsPoint
import com.talrivel.ecsiopCode.utils.map.LocationUtils
import com.talrivel.ecsiopCode.utils.map.MyLocationListener
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog

class WorkTaskStepItemDetailActivity : BaseActivity<ActivityWorkTaskStepItemDetailBinding>(),
    FileListAdapter.EventListener {
    //任务id
    private lateinit var mTaskId: String

    //父步骤
    private lateinit var mParentStep: WorkTaskStep

    //当前步骤详情
    private lateinit var mStepItem: WorkTaskStep
    /**
     * Stays null until queryData succeeds; checkUploadFile does nothing while it is null.
     */
    internal var mResponse: WorkTaskStepDetailResponse? = null

    /**
     * Keyed by the step id, so each step keeps its own list of locally taken photos waiting to be
     * uploaded.
     */
    internal lateinit var mImageManager: ImageManager
    private lateinit var mFileListAdapter: FileListAdapter
    private val takePhotoHelper = TakePhotoHelper(this)
    /**
     * Starts false, so the adapter is created read-only; showData sets the real value once the
     * status is known.
     */
    private var isEditing = false


    override fun initViewBinding() = ActivityWorkTaskStepItemDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing task id becomes an empty string, while the two serializable casts below throw
        // if their extras are absent.
        mTaskId = intent.getStringExtra(keyTaskId) ?: ""
        mParentStep = intent.getSerializableExtra(keyTaskStep) as WorkTaskStep
        mStepItem = intent.getSerializableExtra(keyStepItem) as WorkTaskStep

        // Defaults to 1, so without the extra and with a null stepName the title reads "第1步".
        var stepNumber = intent.getIntExtra(keyStepNumber, 1)

        initTitleBar(true, mStepItem.stepName ?: "第${stepNumber}步")
        myViewBinding.txtStepTitle.text = "第${stepNumber}步 ${mStepItem.stepName}"

        mImageManager = ImageManager(mStepItem.stepId, "2")
        takePhotoHelper.initParameter(mImageManager)
        // Must run before the adapter is filled, so entries already uploaded in an earlier session
        // are not shown again as pending.
        mImageManager.deleteUploadSuccess()//删除已上传文件
        mFileListAdapter = FileListAdapter(this, isEditing, mImageManager)
        mFileListAdapter.eventListener = this
        myViewBinding.recyclerView.run {
            layoutManager = GridLayoutManager(
                this@WorkTaskStepItemDetailActivity,
                4
            )
            adapter = mFileListAdapter
        }

        // Hidden until showData learns the status, so neither button can be tapped before
        // mResponse is set.
        myViewBinding.actionLayout.visibility = View.GONE
        queryData()
    }

    private fun queryData() {
        val request = WorkTaskStepDetailRequest(mTaskId, mStepItem.stepId)
        ApiUtils.workTaskPlanApi.getTaskItemInfo(request).compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<WorkTaskStepDetailResponse>(requireContext()) {
                override fun onSuccess(response: WorkTaskStepDetailResponse) {
                    mResponse = response
                    showData(response)
                }
            })
    }

    internal fun showData(response: WorkTaskStepDetailResponse) {
        myViewBinding.txtContent.text = response.content
        myViewBinding.txtDemand.text = response.demand


        // "1" shows Save and Finish, "2" shows only Finish, and "3" hides both. Any other value
        // leaves the layout as it was, which on first load is hidden.
        when (response.status) {
            "1" -> {
                myViewBinding.actionLayout.visibility = View.VISIBLE
                myViewBinding.btnSave.visibility = View.VISIBLE
                myViewBinding.btnFinish.visibility = View.VISIBLE

            }
            "2" -> {
                myViewBinding.actionLayout.visibility = View.VISIBLE
                myViewBinding.btnSave.visibility = View.GONE
                myViewBinding.btnFinish.visibility = View.VISIBLE
            }
            "3" -> {
                myViewBinding.actionLayout.visibility = View.GONE
            }
        }
        // Only status "3" makes the step read-only; every other value, including unknown ones,
        // allows adding photos.
        isEditing = response.status != "3"
        mFileListAdapter.isEdit = isEditing

        // The "无" placeholder appears only when the step is read-only and the server returned no
        // photos.
        if (!isEditing && response.photoList.isEmpty()) myViewBinding.txtImgRes.text = "无"
        // Clearing first keeps a repeated call from duplicating items. Server photos come first,
        // then local pending photos, which are added only while editable.
        mFileListAdapter.clear()
        mFileListAdapter.addAll(response.photoList)
        if (isEditing) mFileListAdapter.addAll(mImageManager.queryNeedUpload())
        mFileListAdapter.notifyRefresh()
        // Listeners are attached only here, after a response exists, which checkUploadFile relies
        // on.
        myViewBinding.btnSave.setOnClickListener { onSaveInfo() }
        myViewBinding.btnFinish.setOnClickListener { onSubmitFinish() }
    }

    /**
     * Called by the adapter through EventListener; the captured file is appended to the grid, and
     * the helper was bound to mImageManager in initView.
     */
    override fun takePhoto() {
        takePhotoHelper.takeFromCamera(object : ResultListener<FileModel> {
            override fun onCall(t: FileModel) {
                mFileListAdapter.add(t)
                mFileListAdapter.notifyRefresh()
            }
        })
    }

    //=======================================================按钮点击
    /**
     * 保存步骤
     */
    private fun onSaveInfo() {
        // The confirm callback runs the whole upload-then-submit chain; cancelling leaves
        // everything unchanged.
        val dialog = OperateHintDialog(message = "确认保存？")
        dialog.onConfirm {
            //可能需要上传文件
            checkUploadFile { gpsPoint ->
                //修改状态
                changeStatus(gpsPoint, SaveWorkTaskStepRequest.operationSave, "步骤保存")
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * 完成步骤
     */
    private fun onSubmitFinish() {
        val dialog = OperateHintDialog(message = "确认完成？")
        dialog.onConfirm {
            //可能需要上传文件
            checkUploadFile { gpsPoint ->
                //修改状态
                changeStatus(gpsPoint, SaveWorkTaskStepRequest.operationFinish, "步骤完成")
            }
        }
        dialog.show(supportFragmentManager)
    }

    //=============================上传文件

    /**
     * 提交步骤状态及位置
     */
    internal fun changeStatus(gpsPoint: GpsPoint, operate: String, des: String) {
        // Coordinates are sent as strings built from the GpsPoint doubles.
        val request = SaveWorkTaskStepRequest(mStepItem.stepId, operate)
        request.latitude = gpsPoint.latitude.toString()
        request.longitude = gpsPoint.longitude.toString()
        ApiUtils.workTaskPlanApi.saveTaskItem(request).compose(RxHelper.observableIO2Main(this)).subscribe(
            object : OnSuccessObserver<BaseResponse>(requireContext()) {
                override fun onSuccess(response: BaseResponse) {
                    ToastUtils.show("提交成功")
                    // A sticky event still reaches a subscriber that registers after this screen
                    // finishes; des tells it which action happened.
                    EventBusUtils.sendStickyEvent(Event(EventCode.REFRESH_WORK_TASK_DETAIL, des))
                    this@WorkTaskStepItemDetailActivity.finish()
                }
            })
    }

    /**
     * 检查必传图片，定位并上传未上传的图片，成功后回调位置
     */
    private fun checkUploadFile(call: (GpsPoint) -> Unit) {
        // The required-photo check counts every adapter item, so server photos satisfy it as well
        // as new ones.
        mResponse?.let {
            if (it.requirdPhoto()) {
                if (mFileListAdapter.isEmpty()) {
                    ToastUtils.show("请拍摄图片")
                    return
                }
            }

            // Location comes before any upload, so a failed fix stops the flow before anything is
            // uploaded or submitted.
            LocationUtils.onceLocation(requireContext(), object : MyLocationListener {
                override fun onLocation(isSuccess: Boolean, gpsPoint: GpsPoint, error: String?) {
                    // Without a location fix nothing is uploaded or submitted.
                    if (!isSuccess) {
                        ToastUtils.show(error ?: "定位失败")
                        return
                    }
                    // Re-reads the pending list from mImageManager instead of the adapter, so
                    // server photos are never uploaded again.
                    val needUploadList = mImageManager.queryNeedUpload()
                    if (needUploadList.isNotEmpty()) {
                        UploadDialog(requireContext(), needUploadList).doUpload {
                            // it is the number of successful uploads. With 3 pending and 2
                            // succeeding, the toast reads "1张图片上传失败", and the status is not
                            // submitted.
                            if (it == needUploadList.size) {
                                //上传成功,删除上传模型
                                mImageManager.deleteUploadSuccess()
                                call(gpsPoint)

                            } else {
                                ToastUtils.show("${needUploadList.size - it}张图片上传失败")
                            }
                        }
                    } else {
                        call(gpsPoint)
                    }
                }
            })
        }

    }

    //==========================================================
    companion object {
        /**
         * Each key is used twice: once in getStartIntent to put the extra, once in initView to
         * read it back.
         */
        private const val keyTaskId = "keyTaskId"
        private const val keyTaskStep = "keyTaskStep"
        private const val keyStepItem = "keyStepItem"
        private const val keyStepNumber = "keyStepNumber"
        /**
         * Supplies all four extras that initView reads; starting the screen without the two
         * WorkTaskStep extras makes initView throw.
         */
        fun getStartIntent(
            context: Context,
            taskId: String,
            parentStep: WorkTaskStep, stepItem: WorkTaskStep, stepNum: Int
        ) =
            Intent(context, WorkTaskStepItemDetailActivity::class.java).putExtra(keyTaskId, taskId)
                .putExtra(
                    keyTaskStep,
                    parentStep
                ).putExtra(keyStepItem, stepItem).putExtra(keyStepNumber, stepNum)


    }
}
