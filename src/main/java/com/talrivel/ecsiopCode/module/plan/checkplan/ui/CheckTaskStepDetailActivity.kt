/*
 * Shows one step of a check task, fills its memo, result and photos from the server, and lets the
 * user edit and submit the step when the server marks it editable. initView reads the extras
 * written by getStartIntent, builds the image manager and photo adapter, then calls queryData,
 * which fills the views and picks openEdit or closeEdit. Submitting goes through a confirm dialog,
 * then checkUploadFile, then onSubmitFinish, which saves, posts a sticky refresh event and closes
 * the screen. The adapter is built on the same image manager whose pending uploads are listed next
 * to the server photos.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityCheckTaskStepDetailBinding
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.filemanager.TakePhotoHelper
import com.talrivel.ecsiopCode.filemanager.adapter.FileListAdapter
import com.talrivel.ecsiopCode.filemanager.dialog.UploadDialog
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.common.DictData
import com.talrivel.ecsiopCode.module.common.IDictSelectorModel
import com.talrivel.ecsiopCode.module.common.dialog.DictSelector
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckItemInfoRequest
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckItemInfoResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskStep
import com.talrivel.ecsiopCode.module.plan.checkplan.model.SaveCheckItemRequest
import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.utils.eventbus.Event
import com.talrivel.ecsiopCode.utils.eventbus.EventCode
import com.talrivel.ecsiopCode.utils.eventbus.EventBusUtils
import com.talrivel.ecsiopCode.widget.closeEdit
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog

class CheckTaskStepDetailActivity :
    BaseActivity<ActivityCheckTaskStepDetailBinding>(), FileListAdapter.EventListener {

    private lateinit var mCheckId: String
    private lateinit var mStepItem: CheckTaskStep
    private lateinit var mImageManager: ImageManager
    private lateinit var mFileListAdapter: FileListAdapter
    /**
     * Starts false so the adapter is created read-only; only the server response in queryData can
     * turn editing on.
     */
    private var isEditing = false
    /**
     * Null until queryData succeeds; after that it always holds a value, either the server's
     * result or the default first entry.
     */
    private var selectResult: IDictSelectorModel? = null
    private val takePhotoHelper = TakePhotoHelper(this)

    override fun initViewBinding(): ActivityCheckTaskStepDetailBinding {
        return ActivityCheckTaskStepDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing check id becomes an empty string, but the step extra is cast without a check,
        // so starting this screen without getStartIntent fails here.
        mCheckId = intent.getStringExtra(keyCheckId) ?: ""
        mStepItem = intent.getSerializableExtra(keyStepItem) as CheckTaskStep
        initTitleBar(
            true, mStepItem.stepName ?: "步骤详情"
        )
        mImageManager = ImageManager(mStepItem.stepId, "3")
        // The photo helper gets the manager before any capture can run.
        takePhotoHelper.initParameter(mImageManager)
        mImageManager.deleteUploadSuccess()
        mFileListAdapter = FileListAdapter(this, isEditing, mImageManager)
        mFileListAdapter.eventListener = this
        // Photos are laid out four per row.
        myViewBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        myViewBinding.recyclerView.adapter = mFileListAdapter
        // The result button stays hidden unless openEdit runs, so read-only steps never show it.
        hideView()
        queryData()
    }

    private fun hideView() {
        myViewBinding.btnSelectResult.visibility = View.GONE
    }

    /**
     * Called by the adapter through EventListener; each captured file is appended and the grid
     * redrawn.
     */
    override fun takePhoto() {
        takePhotoHelper.takeFromCamera {
            mFileListAdapter.add(it)
            mFileListAdapter.notifyRefresh()
        }
    }

    private fun queryData() {
        ApiUtils.checkTaskPlanApi.getCheckItemInfo(CheckItemInfoRequest(mCheckId, mStepItem.stepId)).compose(
            RxHelper.observableIO2Main(this)
        ).subscribe(object : OnSuccessObserver<CheckItemInfoResponse>(requireContext()) {
            override fun onSuccess(response: CheckItemInfoResponse) {
                myViewBinding.etCheckMemo.setText(response.checkMemo)
                // An unknown or empty result code falls back to the first entry of
                // checkResultList, so the label always shows a result.
                selectResult = DictData.getCheckResult(response.checkResult) ?: DictData.checkResultList[0]
                myViewBinding.txtCheckResult.setText(selectResult?.displayName())
                // Only the exact string "1" enables editing; any other value, including null,
                // leaves the step read-only.
                isEditing = response.isEdit == "1"
                mFileListAdapter.addAll(response.photoList)
                if (isEditing) {
                    // Photos still waiting for upload are shown only in edit mode, after the
                    // server photos.
                    mFileListAdapter.addAll(mImageManager.queryNeedUpload())
                    openEdit()
                } else {
                    closeEdit()
                }
                mFileListAdapter.notifyRefresh()
            }
        })
    }

    private fun openEdit() {
        mFileListAdapter.isEdit = true
        myViewBinding.actionLayout.visibility = View.VISIBLE
        myViewBinding.btnSelectResult.visibility = View.VISIBLE
        // The picked entry replaces selectResult and the label; it is sent only when the user
        // finishes.
        myViewBinding.btnSelectResult.setOnClickListener {
            DictSelector(DictData.checkResultList).apply {
                setCallback {
                    selectResult = it
                    myViewBinding.txtCheckResult.setText(it.displayName())
                }
            }.show(supportFragmentManager)
        }
        myViewBinding.btnFinish.setOnClickListener {
            OperateHintDialog(message = "确认完成？").apply {
                onConfirm {
                    // The memo is checked after the user confirms; a blank or whitespace-only memo
                    // shows a toast and nothing is saved.
                    val checkMemo = myViewBinding.etCheckMemo.text.toString().trim()
                    if (checkMemo.isEmpty()) {
                        ToastUtils.show("请填写检查情况")
                        return@onConfirm
                    }
                    val request = SaveCheckItemRequest(mCheckId, mStepItem.stepId)
                    request.checkMemo = checkMemo
                    request.checkResult = selectResult?.dictCode()
                    checkUploadFile {
                        onSubmitFinish(request)
                    }
                }
            }.show(supportFragmentManager)
        }
    }

    private fun closeEdit() {
        myViewBinding.etCheckMemo.closeEdit()
        // Turns off the result button, hides the action buttons and stops photo editing in the
        // adapter.
        myViewBinding.btnSelectResult.isClickable = false
        myViewBinding.actionLayout.visibility = View.GONE
        mFileListAdapter.isEdit = false
    }

    private fun onSubmitFinish(request: SaveCheckItemRequest) {
        ApiUtils.checkTaskPlanApi.saveCheckItem(request).compose(
            RxHelper.observableIO2Main(this)
        ).subscribe(object : OnSuccessObserver<BaseResponse>(requireContext()) {
            override fun onSuccess(response: BaseResponse) {
                ToastUtils.show("提交成功")
                // Sent as a sticky event so a listener that subscribes after this screen closes
                // still receives it.
                EventBusUtils.sendStickyEvent(Event(EventCode.REFRESH_CHECK_TASK_DETAIL, "提交成功"))
                finish()
            }
        })
    }

    /**
     * 检查并上传未上传成功的文件。然后执行call方法
     */
    private fun checkUploadFile(call: () -> Unit) {
        // At least one photo is required, and server photos count. Pending files are then uploaded
        // before saving. Example: with 5 pending and 3 uploaded, count is 3, the toast reports 2
        // failures and call is skipped, so the user can press finish again to retry.
        if (mFileListAdapter.isEmpty()) {
            ToastUtils.show("请拍摄图片")
            return
        }
        val needUploadList = mImageManager.queryNeedUpload()
        if (needUploadList.isEmpty()) {
            call.invoke()
            return
        }
        UploadDialog(requireContext(), needUploadList).doUpload { count ->
            if (count == needUploadList.size) {
                // Upload records are cleared only when every pending file succeeded.
                mImageManager.deleteUploadSuccess()
                call.invoke()
            } else {
                ToastUtils.show("${needUploadList.size - count}张图片上传失败")
            }
        }
    }

    /**
     * The keys are private, so other screens start this one only through getStartIntent.
     */
    companion object {
        private const val keyCheckId = "keyCheckId"
        private const val keyStepItem = "keyStepItem"
        fun getStartIntent(context: Context, checkId: String, stepItem: CheckTaskStep): Intent {
            return Intent(
                context,
                CheckTaskStepDetailActivity::class.java
            ).putExtra(keyCheckId, checkId).putExtra(keyStepItem, stepItem)
        }
    }
}
