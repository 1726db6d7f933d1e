/*
 * Inflates a bottom task-info panel into itself, looks up its two buttons and three text views
 * once in the constructor, and lets callers show or hide it with show and hide.
 */
package com.talrivel.ecsiopCode.module.jobsite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteItemResponse

//任务信息
class MapBottomInfoView: FrameLayout {
    private val mapJumpBtn : View
    private val mapNavBtn : View
    private val mapTaskPlaceTxt : TextView
    private val mapTaskFieldTxt : TextView
    private val mapFlyOrStopTxt : TextView
    var callback : MapBottomInfoView.EventListener? = null

    constructor(context: Context): this(context,null)
    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)
    /**
     * The shorter constructors both delegate here, so the layout is inflated into this frame only
     * once. Each lookup below uses !!, so construction throws if the inflated layout lacks one of
     * these ids.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.map_bottom_task_info_view,this)
        //读取组件
        mapNavBtn = findViewById<View>(R.id.mapNavBtn)!!
        mapJumpBtn = findViewById<View>(R.id.mapJumpBtn)!!
        mapTaskPlaceTxt = findViewById<TextView>(R.id.mapTaskPlaceTxt)!!
        mapTaskFieldTxt = findViewById<TextView>(R.id.mapTaskFieldTxt)!!
        mapFlyOrStopTxt = findViewById<TextView>(R.id.mapFlyOrStopTxt)!!
    }


    //绑定信息
    fun bindTask( taskDto : JobSiteItemResponse){

    }

    fun show(){
        // VISIBLE brings the panel back after hide.
        visibility = View.VISIBLE
    }
    fun hide(){
        // GONE also frees the panel's layout space, unlike INVISIBLE.
        visibility = View.GONE
    }
    interface EventListener{
        
    }
}
