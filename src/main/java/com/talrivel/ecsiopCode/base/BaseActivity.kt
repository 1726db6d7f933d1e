/*
 * Wraps every screen in a shared layout with a title bar and a content container, and inserts the
 * subclass's own view binding into that container. onCreate runs in a fixed order: hide the soft
 * keyboard, optionally register on the event bus, optionally set transparent status bar window
 * flags, inflate and set the base layout, get the subclass binding from initViewBinding, add its
 * root to contentBox, then call initView. The title bar helpers all act on baseBinding.titleBar,
 * so they work only after onCreate has inflated it. Event bus registration and removal both depend
 * on the BindEventBus annotation of the concrete class.
 */
package com.talrivel.ecsiopCode.base

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.databinding.ActivityBaseBinding
import com.talrivel.ecsiopCode.utils.eventbus.BindEventBus
import com.talrivel.ecsiopCode.utils.eventbus.EventBusUtils
import com.talrivel.ecsiopCode.widget.TitleBar
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * Activity基类
 *
 */
abstract class BaseActivity<T : ViewBinding> : RxAppCompatActivity(),
    DoBindingView<T> {

    //统一标题布局
    protected lateinit var baseBinding: ActivityBaseBinding
    //自定义标题下的布局
    protected lateinit var myViewBinding: T
    protected val requestCodeForPermission = 1
    /**
     * javaClass is resolved at runtime, so this holds the concrete subclass's simple name, not
     * BaseActivity.
     */
    protected var myTag: String = javaClass.simpleName
    private val screenLogTag = "当前所在界面Activity--->"

    protected fun requireContext(): Activity {
        return this@BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(screenLogTag, javaClass.simpleName)
        //默认隐藏软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // 判断是否需要使用事件总线
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            // onDestroy checks the same annotation, so every activity registered here is
            // unregistered there.
            EventBusUtils.register(this)
        }
        // 必须要在设置界面前使用
        if (isImmersiveStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reached only when a subclass overrides isImmersiveStatusBar to return true and the
            // device runs API 21 (Lollipop) or newer, the level where statusBarColor exists.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            // 使用setStatusBarColor前清除全屏和半透明标识
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            // 布局延伸到状态栏下方
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // The window paints the status bar with statusBarColor only when this flag is set;
            // without it the transparent color below has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT //透明状态栏
        }
        baseBinding =  ActivityBaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)
        // initViewBinding is called after setContentView, so the base layout already exists when
        // the subclass builds its binding.
        myViewBinding = initViewBinding()
        baseBinding.contentBox.addView(myViewBinding.root)
        // initView runs last, when both lateinit bindings are assigned; reading baseBinding or
        // myViewBinding before this point of onCreate throws UninitializedPropertyAccessException.
        initView(savedInstanceState)
    }

    /**
     * 是否使用沉浸式状态栏
     */
    open fun isImmersiveStatusBar(): Boolean = false

    /**
     * 初始化标题栏 ，默认使用themes_title背景色
     */
    protected fun initTitleBar(
        showBack: Boolean, titleText: Int
    ) {
        // Resolves the string resource and delegates to the String overload, which then uses the
        // default themes_title background.
        initTitleBar(showBack, getString(titleText))
    }

    /**
     * 初始化标题栏
     */
    protected fun initTitleBar(
        showBack: Boolean,
        titleText: String,
        backgroundColor: Int = resources.getColor(R.color.themes_title)
    ) {
        baseBinding.titleBar.apply {
            setBackgroundColor(backgroundColor)
            visibility = View.VISIBLE
            // Receives the same isImmersiveStatusBar value that decided the window flags in
            // onCreate, so the title bar and the window follow one setting.
            setImmersive(isImmersiveStatusBar())
            setTitleColor(ContextCompat.getColor(this@BaseActivity, R.color.title_bar_text_color))
            centerText.paint.setFakeBoldText(true)
            leftText.setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.title_bar_text_color))
            // When showBack is false, no left icon and no click listener are set here.
            if(showBack){
                setLeftImageResource(R.mipmap.activity_back_arrow)
                setLeftClickListener {
                    finish()
                }
            }
            setTitle(titleText)
        }
    }

    /**
     * 设置点击返回按钮事件
     */
    protected fun setOnTitleKeyBackClick(listener: View.OnClickListener) {
        // initTitleBar with showBack true also calls setLeftClickListener, with finish(), so the
        // order of these two calls matters.
        baseBinding.titleBar.setLeftClickListener(listener)
    }

    /**
     * 新增右边按钮,传入图片
     */
    protected fun addRightButton(
        iconResId: Int,
        clickListener: View.OnClickListener
    ) {
        // Adapts the plain OnClickListener to a TitleBar.ImageAction: the view passed to
        // performAction is forwarded unchanged.
        baseBinding.titleBar.addAction(object : TitleBar.ImageAction(iconResId) {
            override fun performAction(view: View) {
                clickListener.onClick(view)
            }
        })
    }

    /**
     * 获取左边按钮，用于控制名称
     */
    protected val titleBarLeftButton: TextView
        get() {
            return baseBinding.titleBar.leftText
        }

    /**
     * Returns the whole TitleBar, not only its right side.
     */
    protected fun getRightViewGroup(): TitleBar {
        return baseBinding.titleBar
    }


    /**
     * 新增右边按钮,传入文字
     */
    protected fun addRightButton(
        buttonName: String,
        clickListener: View.OnClickListener
    ) {

        // Same adapter as the image overload, built on TitleBar.TextAction with the given label.
        baseBinding.titleBar.addAction(object : TitleBar.TextAction(buttonName) {
            override fun performAction(view: View) {
                clickListener.onClick(view)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusUtils.unregister(this)
        }
    }

    /**
     * Does nothing when no view has focus or the focused view has no window token.
     */
    protected fun hideKeyboard() {
        currentFocus?.let {
            if (it.windowToken != null) {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
