/*
 * Shows one work plan for audit. The workPlanId extra drives a detail request, and its response
 * fills the text fields, the audit history list and the attachment grid. The reviewer picks a
 * result in SeletDialog, which sets isok and the result icon. Submit then sends the plan id, isok
 * and the remark text to workPlanAudit. On success it posts a sticky IS_SHOW event and closes, and
 * SchemeActivity reacts by selecting its 已审核 tab. An isShow extra of "NO" hides the audit controls
 * so the plan can only be viewed.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivitySchemeDetailsBinding
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.filemanager.adapter.FileListAdapter
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.adapter.SchemeDetailsAdapter
import com.talrivel.ecsiopCode.module.engineer.dialog.SeletDialog
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAuditRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAuditResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemePlanInfoRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemePlanInfoResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.utils.eventbus.Event
import com.talrivel.ecsiopCode.utils.eventbus.EventBusUtils
import com.talrivel.ecsiopCode.utils.eventbus.EventCode

class SchemeDetailsActivity : BaseActivity<ActivitySchemeDetailsBinding>(), FileListAdapter.EventListener {
    lateinit var mAdapter: SchemeDetailsAdapter
    lateinit var mFileListAdapter: FileListAdapter
    private lateinit var mImageManager: ImageManager
    /**
     * Passed to FileListAdapter as false, and nothing in this class changes it.
     */
    private var isEditTask = false
    /**
     * Submit is refused while this is still 0; its string form becomes the result field of the
     * audit request.
     */
    var isok = 0 //0 初始状况，1通过，2不通过

    override fun initViewBinding(): ActivitySchemeDetailsBinding {
        return ActivitySchemeDetailsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "方案审核")
        val workPlanId = intent.getStringExtra("workPlanId")
        // A missing extra becomes "", so only the exact string "NO" hides the opinion, stage,
        // result picker and button rows.
        val isShow: String = intent.getStringExtra("isShow") ?: ""
        if (isShow == "NO") {
            myViewBinding.layoutYijian.visibility = View.GONE
            myViewBinding.jieduan.visibility = View.GONE
            myViewBinding.check.visibility = View.GONE
            myViewBinding.layoutButton.visibility = View.GONE
        }
        if (workPlanId != null) {
            //请求方案详情
            getWorkPlanData(workPlanId)
            // The grid starts with whatever mImageManager.queryAll returns for this plan id, and
            // the server's file list is added to it later in getWorkPlanData.
            mImageManager = ImageManager(workPlanId, "1")
            mFileListAdapter = FileListAdapter(this, isEditTask, mImageManager)
            mFileListAdapter.eventListener = this
            mFileListAdapter.addAll(mImageManager.queryAll())
            with(myViewBinding.rlvSheme) {
                layoutManager = GridLayoutManager(this@SchemeDetailsActivity, 4)
                adapter = mFileListAdapter
            }
        } else {
            ToastUtils.show("获取详情失败")
        }

        // The history adapter is created whether or not workPlanId was present, so the list view
        // always has an adapter.
        mAdapter = SchemeDetailsAdapter(requireContext())
        with(myViewBinding.rlvShemeDetails) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        //选择审核结果
        myViewBinding.check.setOnClickListener(View.OnClickListener {
            // Any choice other than exactly "通过" counts as rejection: isok becomes 2 and the no
            // icon is shown. The chosen text is echoed into suditResult.
            val dialog = SeletDialog(this, object : SeletDialog.OnClickItemListener {
                override fun onClick(str: String) {
                    if (str == "通过") {
                        myViewBinding.checkIsok.setImageResource(R.mipmap.ecsiop_isok)
                        isok = 1
                    } else {
                        myViewBinding.checkIsok.setImageResource(R.mipmap.ecsiop_isno)
                        isok = 2
                    }
                    myViewBinding.suditResult.text = str
                }
            })
            dialog.initDataAndShow(supportFragmentManager)
        })

        //审核完成
        myViewBinding.schemeDetailsSubmit.setOnClickListener(View.OnClickListener {
            //传递方案id,是否通过，审核意见，

            //判断是否选择同意与否
            if (("1" != isok.toString()) && ("2" != isok.toString())) {
                // Only isok 1 or 2 gets past this check; with 0, the toast shows and the click
                // returns before any request is made.
                ToastUtils.show("请选择是否审核通过后提交")
                return@OnClickListener
            }
            // workPlanId is null here if the extra was missing, and it goes into the request
            // unchanged.
            submitDetails(workPlanId)
        })

        myViewBinding.btnSchemeBack.setOnClickListener(View.OnClickListener { finish() })

    }

    //提交填写
    private fun submitDetails(workId: String?) {
        // The request carries the plan id, isok as "1" or "2", and the remark text, which may be
        // empty.
        val schemeAuditRequest: SchemeAuditRequest = SchemeAuditRequest()
        schemeAuditRequest.setWokPlanId(workId)
        schemeAuditRequest.setResult(isok.toString())
        schemeAuditRequest.setRemark(myViewBinding.yijian.text.toString())
        ApiUtils.workPlanApi.workPlanAudit(schemeAuditRequest)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : LoadingObserver<SchemeAuditResponse>(this@SchemeDetailsActivity) {
                override fun onSuccess(response: SchemeAuditResponse) {
                    ToastUtils.show("提交成功")
                    // The event is posted before finish so the tab host receives IS_SHOW with
                    // payload "NO" and switches to its 已审核 tab.
                    EventBusUtils.sendStickyEvent(Event(EventCode.IS_SHOW, "NO"))
                    finish()
                }

                // A failed submission leaves the screen open with isok and the remark unchanged,
                // so the user can press submit again.
                override fun onFailure(e: Throwable?, errorMsg: String) {

                }

            })
    }

    /**
     * The request object carries only the plan id. Every view update happens inside onSuccess, so
     * the fields stay as laid out until a response arrives.
     */
    private fun getWorkPlanData(workPlanId: String) {
        val schemeEntity: SchemePlanInfoRequest = SchemePlanInfoRequest()
        schemeEntity.workPlanId = workPlanId
        ApiUtils.workPlanApi.getWorkPlanInfo(schemeEntity)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : LoadingObserver<SchemePlanInfoResponse>(this@SchemeDetailsActivity) {
                override fun onSuccess(schemePlanInfoResponse: SchemePlanInfoResponse) {
                    //设置详情数据
                    myViewBinding.fanganbianhao.setText(schemePlanInfoResponse.workPlanNo)
                    myViewBinding.fanganriqi.setText(schemePlanInfoResponse.workPlanDate)
                    // riskLevel is first shown raw, then the when below replaces codes "1" to "5"
                    // with their labels; for example "3" becomes 三级风险, and any other value stays
                    // as received.
                    myViewBinding.fengxiandengji.setText(schemePlanInfoResponse.riskLevel)
                    //风险等级显示[1]：I级；[2] ：II级；[3] ：III级；[4] ：IV级；[5] ：V级；
                    when (schemePlanInfoResponse.riskLevel) {
                        "1" -> myViewBinding.fengxiandengji.text = "一级风险"
                        "2" -> myViewBinding.fengxiandengji.text = "二级风险"
                        "3" -> myViewBinding.fengxiandengji.text = "三级风险"
                        "4" -> myViewBinding.fengxiandengji.text = "四级风险"
                        "5" -> myViewBinding.fengxiandengji.text = "五级风险"
                    }
                    myViewBinding.fanganshuoming.setText(schemePlanInfoResponse.workPlanDesc)
                    myViewBinding.shenhejieduan.setText(schemePlanInfoResponse.auditStage)
                    mAdapter.addAll(schemePlanInfoResponse.auditList)
                    mAdapter.notifyRefresh()
                    // The server's attachments are added after the locally queried files already
                    // in mFileListAdapter, then both adapters are refreshed.
                    mFileListAdapter.addAll(schemePlanInfoResponse.fileList)
                    mFileListAdapter.notifyRefresh()
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {

                }
            })
    }

    /**
     * Required by FileListAdapter.EventListener; this screen takes no photos, so it does nothing.
     */
    override fun takePhoto() {
    }
}
