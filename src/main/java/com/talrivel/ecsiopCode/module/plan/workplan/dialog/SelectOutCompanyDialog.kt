/*
 * A bottom dialog for picking an outside company from a paged, searchable list loaded from the
 * work task plan API. The refresh view asks for pages through its load listener, and `queryData`
 * fetches each page with the current keyword. On success it either replaces or appends the
 * adapter's rows. Typing a search in the query view stores the keyword and starts a new refresh.
 * Tapping a row goes through `resultListener`, which passes the company to the caller's lambda and
 * then closes the dialog.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.dialog

import android.content.Context
import android.view.View

import com.talrivel.ecsiopCode.base.BaseBottomDialog
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.base.ResultListener
import com.talrivel.ecsiopCode.databinding.DialogQueryOutcompanyBinding
import com.talrivel.ecsiopCode.databinding.ListItemOutCompanyBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.plan.workplan.model.QueryOutCompanyRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.QueryOutCompanyResponse
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskOutCompany
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.QueryView
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

class SelectOutCompanyDialog : BaseBottomDialog<DialogQueryOutcompanyBinding>(), QueryView.OnQueryListener {

    /**
     * Created in `initView`. `queryData` reports failure while this is still null.
     */
    private var mAdapter: MyAdapter? = null
    /**
     * The last search keyword. Every page request reads it, so loading more pages keeps the same
     * filter.
     */
    private var mKeyword: String? = null

    //选择完成后的回调
    private var resultListener: ResultListener<WorkTaskOutCompany>? = null

    override fun getViewBinding(context: Context): DialogQueryOutcompanyBinding {
        return DialogQueryOutcompanyBinding.inflate(layoutInflater)
    }

    /**
     * Call this before the user taps a row. Until then `resultListener` is null and row taps do
     * nothing.
     */
    fun setCallback(call: (WorkTaskOutCompany) -> Unit) {
        resultListener = object :ResultListener<WorkTaskOutCompany>{
            override fun onCall(t: WorkTaskOutCompany) {
                call.invoke(t)
                this@SelectOutCompanyDialog.dismiss()
            }
        }
    }

    override fun initView() {

        // Only the keyword is used for searching, so the date picker is hidden.
        binding.queryView.hideTimeSelector()
        binding.queryView.listener = this


        mAdapter = MyAdapter(requireContext()){
            resultListener?.onCall(it)
        }

        binding.recyclerView.adapter = mAdapter

        // The refresh view owns the paging state and calls back with the page number and size to
        // load, for both pull-to-refresh and load-more.
        binding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener {
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                queryData(isRefresh, pageNum, pageSize, binding.refreshView)
            }
        })
        // Loads the first page as soon as the dialog's views are set up.
        binding.refreshView.autoRefreshWithoutAnim()
    }

    /**
     * The start and end dates are ignored because the time selector is hidden.
     */
    override fun onQuery(keyword: String?, startDate: String?, endDate: String?) {
        mKeyword = keyword
        binding.refreshView.autoRefreshWithoutAnim()
    }

    private fun queryData(isRefresh: Boolean, pageNum: Int, pageSize: Int, refreshViewGroup: RefreshViewGroup) {

        mAdapter?.let { adapter ->
            val request = QueryOutCompanyRequest(pageNum, pageSize).apply {
                // An empty keyword is sent as null, so "" and null both mean no name filter.
                companyName = mKeyword?.takeIf { it.isNotEmpty() }
            }

            ApiUtils.workTaskPlanApi.getOutCompanyList(request)
                .compose(RxHelper.observableIO2Main(requireContext()))
                .subscribe(object : LoadingObserver<QueryOutCompanyResponse>(requireContext()) {
                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        ToastUtils.show(errorMsg)
                        refreshViewGroup.onFail()
                    }

                    override fun onSuccess(response: QueryOutCompanyResponse) {
                        // Reports whether the page came back full. For example, a page size of 20
                        // with 20 companies gives true, while 15 companies gives false.
                        refreshViewGroup.finish(response.companyList.size == pageSize)
                        // A refresh replaces the rows, while any other load appends to the
                        // existing ones.
                        if (isRefresh) adapter.clear()
                        adapter.addAll(response.companyList)
                        adapter.notifyRefresh()
                    }
                })
        } ?: refreshViewGroup.onFail()

    }

    class MyAdapter(context: Context, val call: (item: WorkTaskOutCompany) -> Unit) :
        BaseRecyclerAdapter<WorkTaskOutCompany, ListItemOutCompanyBinding>(context) {

        override fun getViewBinding(): ListItemOutCompanyBinding {
            return ListItemOutCompanyBinding.inflate(inflater)
        }

        override fun bindData(binding: ListItemOutCompanyBinding, itemModel: WorkTaskOutCompany, position: Int) {
            binding.stepTitleTxt.text = itemModel.companyName

            // Rows in this list never show the arrow image.
            binding.arrowImg.visibility = View.GONE

            binding.itemRootView.setOnClickListener {
                call.invoke(itemModel)
            }
        }
    }
}
