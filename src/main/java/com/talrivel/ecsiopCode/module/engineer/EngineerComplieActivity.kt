/*
 * A screen for creating or editing a work plan: it holds a date range, a risk level from 1 to 5, a
 * description and photos. initView decides whether the plan is new or existing and fetches an
 * existing one through getWorkPlanData. It builds one ImageManager and hands it to both
 * TakePhotoHelper and FileListAdapter. Saving posts a SchemeAddRequest, stores the returned
 * workPlanId, and then uploadFile tags pending images with that id and uploads them. The screen
 * closes only when every pending upload has succeeded. The fields risk and mCurrentTaskId carry
 * state between these steps.
 */
package com.talrivel.ecsiopCode.module.engineer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.base.ResultListener
import com.talrivel.ecsiopCode.databinding.ActivityEngineerComplieBinding
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.filemanager.TakePhotoHelper
import com.talrivel.ecsiopCode.filemanager.adapter.FileListAdapter
import com.talrivel.ecsiopCode.filemanager.dialog.UploadDialog
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.common.model.DictionaryModel
import com.talrivel.ecsiopCode.module.engineer.dialog.PhotoCheckDialog
import com.talrivel.ecsiopCode.module.engineer.dialog.SeletRiskDialog
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAddRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAddResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemePlanInfoRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemePlanInfoResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.KtDateUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import java.util.Date

/**
 * 编辑方案
 */
class EngineerComplieActivity :BaseActivity<ActivityEngineerComplieBinding>(),FileListAdapter.EventListener{
    lateinit var mFileListAdapter: FileListAdapter
    private lateinit var mImageManager: ImageManager
    /**
     * Zero means no level has been chosen, and the save button refuses to proceed while it stays
     * zero; the dialog or the server response sets it otherwise.
     */
    var risk :Int=0
    /**
     * Created together with the activity, but it gets its ImageManager from initParameter in
     * initView, so it must not be used before that call.
     */
    private val takePhotoHelper = TakePhotoHelper(this)
    private var isEditTask = true
    /**
     * Empty for a new plan until its first successful save, when onSuccess replaces it with the
     * server's id.
     */
    var mCurrentTaskId=""
    override fun initViewBinding(): ActivityEngineerComplieBinding {
        return ActivityEngineerComplieBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true,"方案信息")
        // Tag "1" marks a new plan. It has no id, nothing is fetched, and saveData sends no
        // workPlanId before its first save.
        if ("1" == intent.getStringExtra("tag")) {
            mCurrentTaskId = ""
        } else {
            mCurrentTaskId = "" + intent.getStringExtra("workPlanId")
            getWorkPlanData(mCurrentTaskId)
        }
        isEditTask=true
        myViewBinding.start.setOnClickListener(View.OnClickListener {
            checkData(true)
        })
        myViewBinding.end.setOnClickListener(View.OnClickListener {
            checkData(false)
        })
        myViewBinding.engineerRisk.setOnClickListener(View.OnClickListener {
            var dictionaryList=ArrayList<DictionaryModel>()
            dictionaryList.add(DictionaryModel("一级风险",1))
            dictionaryList.add(DictionaryModel("二级风险",2))
            dictionaryList.add(DictionaryModel("三级风险",3))
            dictionaryList.add(DictionaryModel("四级风险",4))
            dictionaryList.add(DictionaryModel("五级风险",5))
            var seletRiskDialog=SeletRiskDialog(this, dictionaryList, object : SeletRiskDialog.OnClickItemListener {
                override fun onClick(item: DictionaryModel,pos:Int) {
                    myViewBinding.tvRisk.text=item.name
                    risk= pos
                }
            })
            seletRiskDialog.initDataAndShow(supportFragmentManager)



        })

       // mCurrentTaskId is a non-null String, so this block always runs. mImageManager must be set
       // before the two lines below use it, or the lateinit access throws.
       mCurrentTaskId?.let {
           mImageManager = ImageManager(mCurrentTaskId,"1")
       }

        takePhotoHelper.initParameter(mImageManager)
        mFileListAdapter = FileListAdapter(this, isEditTask, mImageManager)
        mFileListAdapter.eventListener = this
        // The list first shows what the image manager already holds. For an existing plan, the
        // response from getWorkPlanData later replaces it; that response handler relies on this
        // adapter being assigned by the time it runs.
        mFileListAdapter.addAll(mImageManager.queryAll())
        myViewBinding.photoList.layoutManager = GridLayoutManager(this, 4)
        myViewBinding.photoList.adapter = mFileListAdapter
        myViewBinding.btnSave.setOnClickListener(View.OnClickListener {
            // The checks run in order: risk first, then photos. Dates and the description are not
            // required.
            if(0==risk){
                ToastUtils.show("请填写风险等级")
            }else if (mFileListAdapter.isEmpty()) {
                ToastUtils.show("请拍摄图片")
            } else {
                saveData(intent)
            }
        })
        myViewBinding.btnBack.setOnClickListener(View.OnClickListener {
            finish()
        })
    }
     private fun saveData(intentData: Intent) {
        var request=SchemeAddRequest()
        request.projectId=intentData.getStringExtra("projectId")
        request.startDate=myViewBinding.startTime.text.toString()
        request.endDate=myViewBinding.endTime.text.toString()
        // The risk is sent as a string, so risk 3 becomes "3", the same form that the when in
        // getWorkPlanData matches.
        request.riskLevel=""+risk
        request.workPlanDesc=myViewBinding.desc.text.toString()
        // Only an existing plan sends its workPlanId with the save request; a new plan has one
        // once saved, so saving again after a failed upload updates it.
        if ("1" != intent.getStringExtra("tag") || mCurrentTaskId.isNotEmpty()) {
            request.workPlanId=mCurrentTaskId
        }
         ApiUtils.workPlanApi.addWorkPlan(request)
             .compose(RxHelper.observableIO2Main<SchemeAddResponse>(this))
             .subscribe(object : LoadingObserver<SchemeAddResponse>(this@EngineerComplieActivity) {
                 override fun onSuccess(response: SchemeAddResponse) {
                     ToastUtils.show("保存成功")
                     // The id must be stored before uploadFile runs, because uploadFile writes it
                     // into each pending image's relationId.
                     mCurrentTaskId="${response.workPlanId}"
                     Log.e("222211111",mCurrentTaskId)
                     // finish is passed as the callback, so the screen stays open if any image
                     // fails to upload.
                     uploadFile {
                         finish()
                     }
                 }

                 // Nothing is done here; the screen keeps its current input, so the user can press
                 // save again.
                 override fun onFailure(e: Throwable?, errorMsg: String) {
                 }
             })

    }


    private fun getWorkPlanData(workPlanId: String) {
        var request=SchemePlanInfoRequest()
          request.workPlanId=workPlanId
           ApiUtils.workPlanApi.getWorkPlanInfo(request)
               .compose(RxHelper.observableIO2Main<SchemePlanInfoResponse>(this))
               .subscribe(object : LoadingObserver<SchemePlanInfoResponse>(this@EngineerComplieActivity) {
                   override fun onSuccess(response: SchemePlanInfoResponse) {
                       myViewBinding.fanganbianhao.text=response.workPlanNo

                       // Any other value, including null, leaves tvRisk and risk untouched, so
                       // risk stays 0 and saving asks for a level.
                       when (response.riskLevel) {
                           "1" ->{
                               myViewBinding.tvRisk.text="一级风险"
                               risk=1
                           }

                           "2" ->{
                               myViewBinding.tvRisk.text="二级风险"
                               risk=2
                           }

                           "3"-> {
                               myViewBinding.tvRisk.text="三级风险"
                               risk=3
                           }

                           "4" ->{
                               myViewBinding.tvRisk.text="四级风险"
                               risk=4
                           }

                           "5" ->{
                               myViewBinding.tvRisk.text="五级风险"
                               risk=5
                           }

                       }
                       // The server's file list replaces whatever the adapter showed from the
                       // local image manager.
                       mFileListAdapter.clear()
                       mFileListAdapter.addAll(response.fileList)
                       mFileListAdapter.notifyRefresh()
                       myViewBinding.desc.setText(response.workPlanDesc)
                        // The date range arrives as one string split at the first "至": "X至Y" fills
                        // start with "X" and end with "Y". A value without "至" leaves both fields
                        // unchanged.
                        var date=response.workPlanDate ?: ""
                                       if (date?.contains("至") == true) {
                           var startTime = date.substring(0, date.indexOf("至"))
                           var endTime = date.substring(date.indexOf("至") + 1)
                           myViewBinding.endTime.setText(endTime)
                           myViewBinding.startTime.setText(startTime)
                       }

                   }

                   override fun onFailure(e: Throwable?, errorMsg: String) {
                   }
               })


    }


    /**
     * Opens a year-month-day picker and writes the chosen day, formatted with Y_M_D, into the
     * start or end field. isStart selects the field, and the other field, parsed back with the
     * same format, bounds the choice.
     */
    private fun checkData(isStart: Boolean) {
        TimePickerDialog.Builder()
            .setTitleStringId("选择时间")
            .setThemeColor(ContextCompat.getColor(this, R.color.timeselect_background))
            .setCancelStringId("取消")
            .setType(Type.YEAR_MONTH_DAY)
            .setCallBack { timePickerView, millSeconds ->
                val date = Date(millSeconds)
                val dateStr = KtDateUtil.getString(KtDateUtil.Y_M_D, date)
                if (isStart) {
                    // The range is checked only when the opposite field already has text; if it is
                    // empty, any picked date is accepted.
                    if (myViewBinding.endTime.text.length > 0) {
                        var endDate =
                            KtDateUtil.stringToDate(myViewBinding.endTime.text.toString(), KtDateUtil.Y_M_D)
                        // A start after the end is rejected with a toast, and the field keeps its
                        // previous value.
                        if (date.compareTo(endDate) > 0) {
                            ToastUtils.show("开始日期不能大于结束日期")
                        } else {
                            myViewBinding.startTime.setText(dateStr)
                        }

                    } else {

                        myViewBinding.startTime.setText(dateStr)
                    }
                } else {
                    if (myViewBinding.startTime.text.toString().length > 0) {
                        var startDate =
                            KtDateUtil.stringToDate(myViewBinding.startTime.text.toString(), KtDateUtil.Y_M_D)
                        // An end before the start is rejected with a toast, and the field keeps
                        // its previous value.
                        if (date.compareTo(startDate) < 0) {
                            ToastUtils.show("结束日期不能小于开始日期")
                        } else {
                            myViewBinding.endTime.setText(dateStr)
                        }
                    } else {
                        myViewBinding.endTime.setText(dateStr)
                    }
                }
            }
            .build()
            .show(supportFragmentManager, "")
    }
    /**
     * Called through FileListAdapter.EventListener. It lets the user choose between the camera and
     * the album. Camera results arrive one at a time, album results as a list, and both are
     * appended to the adapter before it refreshes.
     */
    override fun takePhoto() {
        var photoCheckDialog=
            PhotoCheckDialog(this,object :PhotoCheckDialog.OnClickItemListener{
                override fun takeFromCamera() {
                    takePhotoHelper.takeFromCamera(object : ResultListener<FileModel> {
                        override fun onCall(t: FileModel) {
                            mFileListAdapter.add(t)
                            mFileListAdapter.notifyRefresh()
                        }
                    })

                }

                override fun takeFromSystemAlbum() {
                    takePhotoHelper.takeFromSystemAlbum(object : ResultListener<List<FileModel>> {
                        override fun onCall(t: List<FileModel>) {
                            mFileListAdapter.addAll(t)
                            mFileListAdapter.notifyRefresh()
                        }
                    })
                }

            })
        photoCheckDialog.initDataAndShow(supportFragmentManager)
    }
    /**
     * Runs after a successful save. call only runs if there is nothing to upload or every pending
     * upload succeeds.
     */
    fun uploadFile(call: () -> Unit) {
        // This repeats the photo check from the save button, so a list emptied in the meantime
        // stops the upload here.
        if (mFileListAdapter.isEmpty()) {
            ToastUtils.show("请拍摄图片")
            return
        }
        // Only the entries that the image manager reports as needing upload are sent; they are
        // tagged with the plan id so the server can link them to this plan.
        var needUploadList = mImageManager.queryNeedUpload()
        if (needUploadList.isNotEmpty()) {
            needUploadList.forEach {
                it.relationId = mCurrentTaskId
            }
            UploadDialog(this, needUploadList).doUpload {
                // The callback receives the number of successful uploads. For example, with 5
                // pending and 3 successful, the toast reports 2 failed and call is not invoked.
                if (it == needUploadList.size) {
                    call()
                } else {
                    ToastUtils.show("${needUploadList.size - it}张图片上传失败")
                }
            }
        } else {
            call()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls deleteAll on the ImageManager that initView created for this plan id, whether or
        // not a save finished.
        mImageManager.deleteAll()
    }


}
