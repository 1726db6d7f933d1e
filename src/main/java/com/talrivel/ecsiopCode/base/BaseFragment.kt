/*
 * Inflates a subclass view binding once per fragment instance, returns its root from onCreateView,
 * and passes the view to initView on every onViewCreated. Event bus registration in onCreate and
 * removal in onDestroy both depend on the BindEventBus annotation of the concrete class.
 */
package com.talrivel.ecsiopCode.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talrivel.ecsiopCode.utils.eventbus.BindEventBus
import com.talrivel.ecsiopCode.utils.eventbus.EventBusUtils

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * The setter is protected, so only this class and subclasses replace the binding, while any
     * caller may read it.
     */
    lateinit var myViewBinding: T
        protected set
    protected val myTag: String? = javaClass.canonicalName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusUtils.register(this)
        }
    }

    /**
     * Set on the first onCreateView; when the view is created again, for example when the fragment
     * returns from the back stack, the same binding and root view are returned, yet initView still
     * runs each time.
     */
    private var isInit: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!isInit) {
            isInit = true
            myViewBinding = initViewBinding(inflater, container)
        }
        return myViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusUtils.unregister(this)
        }
    }

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

}
