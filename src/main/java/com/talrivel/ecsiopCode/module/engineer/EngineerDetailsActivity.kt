/*
 * Shows the full details of one project, identified by an id carried in the launching Intent.
 * Callers build that Intent with getStartIntent. initView reads the id back, attaches an empty
 * adapter for the sub-company list, and then sends the details request. When the request succeeds,
 * onSuccess copies each response field into its text view and loads the sub-company entries into
 * the list. The same constant key is used both to write and to read the id, so the two always
 * match.
 */
package com.talrivel.ecsiopCode.module.engineer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityEngineerUnFinshDetailsBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.adapter.UnderDetailsAdapter
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerDetailsRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerDetailsResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper

class EngineerDetailsActivity : BaseActivity<ActivityEngineerUnFinshDetailsBinding>() {
    companion object {
        /**
         * 工程id的Intent参数键
         */
        private const val keyProjectId = "projectId"
        /**
         * 获取启动该Activity的Intent
         *
         */

        fun getStartIntent(context: Context, projectId: String): Intent {
            // The id is stored under keyProjectId, which is the key initView uses to read it back.
            return Intent(context, EngineerDetailsActivity::class.java)
                .putExtra(keyProjectId, projectId)
        }
    }

    /**
     * Set in initView before getDetails runs, so onSuccess can always add rows to it.
     */
    lateinit var mAdapter: UnderDetailsAdapter
    override fun initViewBinding(): ActivityEngineerUnFinshDetailsBinding {
        return ActivityEngineerUnFinshDetailsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "工程详情")
        // This is null if the Intent was not built with getStartIntent, and the null is passed on
        // to the request unchanged.
        val projectId = intent.getStringExtra(keyProjectId)
        // The adapter is attached before the request starts, so the response has a list to fill.
        mAdapter = UnderDetailsAdapter(requireContext())
        myViewBinding.enginDetailsRlv.layoutManager = LinearLayoutManager(requireContext())
        myViewBinding.enginDetailsRlv.adapter = mAdapter
        getDetails(projectId)
        myViewBinding.unBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Sends one details request for the given id, which may be null; the response is handled by
     * the observer below.
     */
    private fun getDetails(projectId: String?) {

        val request = EngineerDetailsRequest()
        request.projectId = projectId
        // onSuccess writes to views, and the RxHelper transformer applied here receives this
        // activity along with the stream.
        ApiUtils.projectApi.getEngineerDetails(request)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : LoadingObserver<EngineerDetailsResponse>(this@EngineerDetailsActivity) {
                override fun onSuccess(response: EngineerDetailsResponse) {
                    myViewBinding.unShigongdanweiJingli.text = response.buildManage
                    myViewBinding.unShigongdanwei.text = response.buildUnit
                    myViewBinding.unJianguanfuwudanwei.text = response.constructionServeUnit
                    myViewBinding.unJianguanfuwudanweiJingli.text = response.constructionServeManage
                    myViewBinding.unJianguandanwei.text = response.constructionUnit
                    myViewBinding.unJianguandanweiJingli.text = response.constructionManage
                    myViewBinding.unJianlidanweiJingli.text = response.supervisorManage
                    myViewBinding.unJianlidanwei.text = response.supervisorUnit
                    myViewBinding.unAddress.text = response.location
                    myViewBinding.ungongchengfuzeren.text = response.proLeader
                    myViewBinding.unData.text = response.projectDate
                    myViewBinding.unGongchengmiaoshu.text = response.projectDesc
                    myViewBinding.unGongchengmingcheng.text = response.projectName
                    myViewBinding.unGongchengleibie.text = response.projectType
                    // The rate is shown with a percent sign appended; for example, a rate of 75 is
                    // displayed as "75%".
                    myViewBinding.unRate.text = "${response.rate}%"
                    // The sub-company entries are appended to whatever the adapter already holds,
                    // and getDetails runs once per initView.
                    mAdapter.addAll(response.companySubList)
                    mAdapter.notifyDataSetChanged()

                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                }

            })

    }
}
