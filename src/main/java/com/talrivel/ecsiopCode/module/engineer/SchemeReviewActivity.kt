/*
 * Runs the completion-audit screen for one project, whose id comes from the "projectId" intent
 * extra. initView wires the list and buttons, then getData fetches the audit history and current
 * stage into SchemeReviewAdapter. Tapping checkLayout opens a SeletDialog whose callback sets
 * isok, the pass or fail icon and suditResult together. Submit is only allowed once suditResult
 * has text, and schemeSubmit then sends the project id, the remark and isok, closing the screen on
 * success.
 */
package com.talrivel.ecsiopCode.module.engineer

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivitySchemeReviewBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.adapter.SchemeReviewAdapter
import com.talrivel.ecsiopCode.module.engineer.dialog.SeletDialog
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedAuditRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedAuditResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedDetailsRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedDetailsResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils

/**
 *完工审核
 */
class SchemeReviewActivity:BaseActivity<ActivitySchemeReviewBinding>() {

    /**
     * Created in initView before getData is called, because getData's success callback writes into
     * it; using it earlier would throw.
     */
    private lateinit var mAdapter:SchemeReviewAdapter

    /**
     * Starts at 0 and changes only in the dialog callback; the submit button checks suditResult's
     * text rather than this field, so it relies on both being set together.
     */
    var isok = 0   //1:通过   2:不通过

    override fun initViewBinding(): ActivitySchemeReviewBinding =
        ActivitySchemeReviewBinding.inflate(layoutInflater)


    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true,"完工审核")
        // May be null if the extra is missing; both loading and submitting check for null and only
        // show a toast in that case.
        val protId = intent.getStringExtra("projectId")

        mAdapter = SchemeReviewAdapter(requireContext())
        myViewBinding.schemeRlv.layoutManager = LinearLayoutManager(requireContext())
        myViewBinding.schemeRlv.adapter = mAdapter
        if(protId!=null){
            getData(protId)
        }else{
            ToastUtils.show("获取审核流程失败")
        }
        myViewBinding.btnSchemeBack.setOnClickListener {
            finish()
        }
        myViewBinding.btnSchemeSubmit.setOnClickListener {
            // The check is on suditResult's text, not on isok; the dialog callback sets both
            // together. Without a projectId there is nothing to audit.
            if(protId==null){
                ToastUtils.show("获取审核流程失败")
            }else if(myViewBinding.suditResult.text.length>0){
                schemeSubmit(protId)
            }else{
                ToastUtils.show("请选择是否审核通过")
            }
        }

        myViewBinding.checkLayout.setOnClickListener {

             // Any choice other than exactly "通过" counts as a fail, so "不通过" gives isok = 2 and
             // the isno icon, while "通过" gives isok = 1.
             val  seletDialog = SeletDialog(this, object : SeletDialog.OnClickItemListener {
                 override fun onClick(str: String) {
                     if(str == "通过"){
                         myViewBinding.checkIsok.setImageResource(R.mipmap.ecsiop_isok)
                         isok = 1
                     }else{
                         myViewBinding.checkIsok.setImageResource(R.mipmap.ecsiop_isno)
                         isok = 2
                     }
                     // Set last; its non-empty length is what the submit button treats as the
                     // audit choice having been made.
                     myViewBinding.suditResult.text = str

                 }
             })
             seletDialog.initDataAndShow(supportFragmentManager)


        }

    }

    /**
     * Builds the audit request from the project id, the remark typed into shenheyijian (possibly
     * empty) and the chosen result. On success it shows a toast and finishes the activity.
     */
    private fun schemeSubmit(proId:String?){

        val engeerCompletedAuditRequest = EngineerCompletedAuditRequest()
        engeerCompletedAuditRequest.projectId = proId
        engeerCompletedAuditRequest.auditRemark = myViewBinding.shenheyijian.text.toString()

        // Sent as a string, for example isok = 2 becomes "2".
        engeerCompletedAuditRequest.auditResult = isok.toString()

        ApiUtils.projectApi.submitCompletedAudit(engeerCompletedAuditRequest).compose(RxHelper.observableIO2Main<EngineerCompletedAuditResponse>(this)).subscribe(
            object: LoadingObserver<EngineerCompletedAuditResponse>(this@SchemeReviewActivity) {
                override fun onSuccess(response: EngineerCompletedAuditResponse) {
                    ToastUtils.show("完工审核提交成功")
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg: String) {

                }
            })

    }


    /**
     * Fetches the audit details for the project. On success it adds the returned auditList to the
     * adapter, asks it to refresh and shows the stage as text through toString.
     */
    private fun getData(proId:String){

        val engeerCompletedDetailsRequest = EngineerCompletedDetailsRequest()
        engeerCompletedDetailsRequest.projectId = proId

        ApiUtils.projectApi.submitCompletedDetails(engeerCompletedDetailsRequest).compose(RxHelper.observableIO2Main<EngineerCompletedDetailsResponse>(this)).subscribe(
            object: LoadingObserver<EngineerCompletedDetailsResponse>(this@SchemeReviewActivity) {
                override fun onSuccess(response: EngineerCompletedDetailsResponse) {
                    mAdapter.addAll(response.auditList)
                    mAdapter.notifyRefresh()
                    myViewBinding.auditStage.text = response.auditStage.toString()
                }
                override fun onFailure(e: Throwable?, errorMsg: String) {

                }
            })

    }

}
