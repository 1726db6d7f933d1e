package com.talrivel.ecsiopCode.module.login.dialog

import com.talrivel.ecsiopCode.module.login.bean.LoginRoleItem

class SelectRoleBean {

    var roleId = ""
    var roleName = ""
    var roleState: String? = null
    var roleItem: LoginRoleItem? = null

    /**
     * Returns the role this bean was built from, with its permission flags. Without one it copies
     * only roleId and roleName, and the flags keep their defaults.
     */
    fun turnTo(): LoginRoleItem {
        roleItem?.let { return it }
        val item = LoginRoleItem()
        item.roleId = roleId
        item.roleName = roleName
        return item
    }
}
