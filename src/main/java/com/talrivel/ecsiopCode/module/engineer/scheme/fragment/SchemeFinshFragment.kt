/*
 * Shows a paged, searchable list of one project's work plans that have status "3", and lets the
 * user create, edit, submit, delete or view them. The refresh view asks for each page through
 * onDataLoading, and getSchemeFinshData either replaces the adapter rows or appends to them. The
 * keyword field is the shared search state that every load sends. Row clicks are routed by click
 * tag either to other screens or to confirm dialogs that call the work-plan API. onResume starts a
 * refresh each time the fragment comes back.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentSchemeFinshBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.EngineerComplieActivity
import com.talrivel.ecsiopCode.module.engineer.dialog.ProgressEditDialog
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeDetailsActivity
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeUnderAdapter
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAuditRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAuditResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeDeleteRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeDeleteResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListItemResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListResponse
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.RefreshViewGroup
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog

class SchemeFinshFragment(): BaseFragment<FragmentSchemeFinshBinding>() {
    // The ids ride in the arguments, so the fragment the system recreates still has them.
    constructor(proId: String?, role: String?) : this() {
        arguments = Bundle().apply { putString("projectId", proId); putString("role", role) }
    }
    /**
     * Read from the arguments on every access, so it is null when the fragment was built without
     * arguments.
     */
    private val proId: String? get() = arguments?.getString("projectId")
    private val role: String? get() = arguments?.getString("role")
    /**
     * Last submitted search term. It starts empty, so the first load sends an empty planName.
     */
    private var keyword = ""
    /**
     * Assigned in initView. Load results and delete success write to it.
     */
    lateinit var mAdapter: SchemeUnderAdapter
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSchemeFinshBinding {
        // Uses the fragment's own layoutInflater rather than the passed inflater, and never
        // attaches to the container.
        return FragmentSchemeFinshBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only role "1" sees the create button. Any other value, null included, hides it.
        if ("1" == role) {
            myViewBinding.create.visibility = View.VISIBLE
        } else myViewBinding.create.visibility = View.GONE
        myViewBinding.create.setOnClickListener {
            val intent = Intent(activity, EngineerComplieActivity::class.java)
            intent.putExtra("projectId", proId)
            // The create path sends tag "1" along with the project id.
            intent.putExtra("tag","1")
            startActivity(intent)
        }
        // Loads the first page of 10 rows straight away as a refresh.
        getSchemeFinshData(true, 1, 10, myViewBinding.refreshView)
        myViewBinding.schemeQuery.setOnClickListener {
            // With an empty box and an empty keyword, nothing happens. With an empty box and
            // keyword "a", keyword becomes "" and the unfiltered list reloads.
            if(myViewBinding.keywordEt.text.toString().isNotEmpty() || keyword.isNotEmpty()){
                keyword = myViewBinding.keywordEt.text.toString()
                // The search runs when the box has text or clears the last keyword. That keyword is
                // sent as planName on every later page load, including paging and resume.
                myViewBinding.refreshView.onRefreshBegin(myViewBinding.refreshView)
            }
        }
        // The nested scroll view is the content the refresh group pulls on.
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        // The refresh group picks the page number and size. This listener only forwards them to
        // the loader.
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener{
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                getSchemeFinshData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
            }
        })
        // "3" is the same value the list request sends as status.
        mAdapter = SchemeUnderAdapter(requireContext(), "3",
            object : SchemeUnderAdapter.ItemClickListener {
                override fun onClick(
                    itemModel: SchemeListItemResponse,
                    clicktag: Int,
                    pos: Int
                ) {
                    val workPlanId = itemModel.workPlanId
                    // Click tags other than 0 to 3 fall through and do nothing.
                    when (clicktag) {
                        //编辑
                        0 -> {
                            val intent = Intent(activity, EngineerComplieActivity::class.java)
                            // Unlike create, no "tag" extra is sent; the plan id names the plan to edit.
                            intent.putExtra("workPlanId", workPlanId)
                            intent.putExtra("projectId", proId)
                            startActivity(intent)
                        }
                        //提交
                        1 -> {
                            // A row with no plan id only shows a toast and sends no request.
                            if(workPlanId != null){
                                submitData(workPlanId,pos)
                            }else ToastUtils.show("提交审核失败")
                        }
                        //删除
                        2 -> {
                            if(workPlanId != null){
                                deleteData(workPlanId,pos)
                            }else ToastUtils.show("删除失败")
                        }
                        //详情
                        3 -> {
                            val intent =
                                Intent(activity, SchemeDetailsActivity::class.java)
                            intent.putExtra("workPlanId", workPlanId)
                            // The details screen gets isShow "NO" along with the plan id.
                            intent.putExtra("isShow", "NO")
                            startActivity(intent)
                        }
                    }
                }

            })
        myViewBinding.schemeFinshRlv.layoutManager = LinearLayoutManager(requireContext())
        myViewBinding.schemeFinshRlv.adapter = mAdapter
    }

    // 提交审核
    private fun submitData(workPlanId:String,pos:Int){
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let {
            val dialog = ProgressEditDialog(it, false,"请确认是否提交?",
                object : ProgressEditDialog.OnClickItemListener {
                    override fun onClick(str: String, tag: String) {
                        // Only a callback tag of "1" sends the audit. Any other tag closes the
                        // flow with no request.
                        if ("1" == tag) {
                            val request = SchemeAuditRequest()
                            request.wokPlanId = workPlanId
                            // Submitting is sent as an audit with result "0" on the wokPlanId
                            // field.
                            request.result = "0"
                            ApiUtils.workPlanApi.workPlanAudit(request).compose(RxHelper.observableIO2Main(activity)).subscribe(object : LoadingObserver<SchemeAuditResponse>(requireActivity()){
                                override fun onSuccess(response: SchemeAuditResponse) {
                                    // Success only shows a toast. The row stays in the list until
                                    // a later refresh, such as the one in onResume, reloads it.
                                    ToastUtils.show("提交成功")
                                }
                                override fun onFailure(e: Throwable?, errorMsg: String) {

                                }
                            })

                        }
                    }
                })
            dialog.initDataAndShow(childFragmentManager)
        }
    }

    // 删除数据
    private fun deleteData(workPlanId:String,pos:Int){
        // The request is built only inside onConfirm, so cancelling the dialog sends nothing.
        val dialog = OperateHintDialog(message = "是否删除？")
        dialog.onConfirm {
            val request = SchemeDeleteRequest()
            request.workPlanId = workPlanId
            // The dialog's activity, not the fragment's, drives the IO-to-main scheduling and the
            // loading observer.
            ApiUtils.workPlanApi.delWorkPlan(request).compose(RxHelper.observableIO2Main(dialog.activity)).subscribe(object : LoadingObserver<SchemeDeleteResponse>(dialog.requireActivity()){
                override fun onSuccess(response: SchemeDeleteResponse) {
                    // Removes the row at the position captured when it was clicked, without
                    // reloading the list.
                    mAdapter.removeNotify(pos)
                }
                override fun onFailure(e: Throwable?, errorMsg: String) {

                }
            })
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Every load sends the current keyword, so paging keeps the active filter.
     */
    private fun getSchemeFinshData(isRefresh:Boolean,pageNum: Int, pageSize: Int,refreshView: RefreshViewGroup){
        val request = SchemeListRequest()
        request.projectId = proId
        request.pageNum = pageNum
        request.pageSize = pageSize
        request.planName = keyword
        // The role id comes from the logged-in user, not from the role argument.
        request.roleId = LoginUser.getRoleId()
        // Fixes the list to plans with status "3".
        request.status = "3"
        ApiUtils.workPlanApi.getWorkPlanList(request).compose(RxHelper.observableIO2Main(activity)).subscribe(object : LoadingObserver<SchemeListResponse>(requireActivity()){
            override fun onSuccess(response: SchemeListResponse) {
                // A refresh (isRefresh true) replaces the list. A later page (isRefresh false) is appended
                // to the rows already shown.
                if(isRefresh) mAdapter.clear()
                mAdapter.addAll(response.workPlanList)
                mAdapter.notifyDataSetChanged()
                // Ends the refresh view's loading state. On failure, onFail runs instead and the
                // shown rows stay as they were.
                refreshView.refreshComplete()
            }
            override fun onFailure(e: Throwable?, errorMsg: String) {
                refreshView.onFail()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the edit or details screen, so changes
        // made there show up once the refresh view reloads.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }
}
