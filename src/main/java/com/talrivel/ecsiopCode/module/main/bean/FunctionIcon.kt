/*
 * Sealed set of menu entries, each with a display name, a resource id for its icon and a colour
 * string; only Workflow adds an extra code. The companion supplies ready-made lists per kind.
 */
package com.talrivel.ecsiopCode.module.main.bean

import com.talrivel.ecsiopCode.R

sealed class FunctionIcon(
        val functionName: String,
        val iconResId: Int,
        val bgColor: String
) {

    /** 工作流 */
    class Workflow(functionName: String, iconResId: Int, bgColor: String, val code: String)
        : FunctionIcon(functionName, iconResId, bgColor)

    /** 设备管理 */
    class DeviceManager(functionName: String, iconResId: Int, bgColor: String) :
            FunctionIcon(functionName, iconResId, bgColor)

    class QualityCenter(functionName: String, iconResId: Int, bgColor: String) :
            FunctionIcon(functionName, iconResId, bgColor)

    class Material(functionName: String, iconResId: Int, bgColor: String) :
            FunctionIcon(functionName, iconResId, bgColor)

    companion object {
        /**
         * Yields no Material entries, so any menu built from it is empty.
         */
        fun materialList(): List<Material> {
            return emptyList()
        }


        /**
         * One repair entry whose background is given as a hex colour string.
         */
        fun deviceManagerList(): List<DeviceManager> {
            return listOf(
                    DeviceManager(
                            "设备报修",
                            R.mipmap.home_device_repair,
                            "#FFFDFCF8"
                    )
            )
        }


    }
}
