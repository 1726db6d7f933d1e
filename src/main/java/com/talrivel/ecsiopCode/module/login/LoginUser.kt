/*
 * Keeps the logged-in user's state in two stores. The account name and the chosen role's id, name
 * and permission flags live in the "loginUser" shared preferences, and the full LoginResponse
 * lives as a LitePal row keyed by loginName. The account in preferences links the two:
 * getLoginResponse looks up the row for whatever name is stored there, so saveLoginName changes
 * which row every getter sees.
 */
package com.talrivel.ecsiopCode.module.login

import android.content.Context

import com.talrivel.ecsiopCode.MESApplication
import com.talrivel.ecsiopCode.module.login.bean.LoginRequest
import com.talrivel.ecsiopCode.module.login.bean.LoginResponse
import com.talrivel.ecsiopCode.utils.KtBaseSharePreference

import org.litepal.LitePal

object LoginUser : KtBaseSharePreference() {
    override fun getSPFileName(): String {
        return "loginUser"
    }

    override fun getContext(): Context {
        return MESApplication.getContext()
    }



    /**
     * This cache is filled only by saveLoginInfo; when it is null, getLoginResponse falls back to
     * a database query without storing the result.
     */
    private var loginResponse : LoginResponse? = null

    private const val keyAccount = "account"
    private const val keyRoleId = "RoleId"
    private const val keyRoleName = "RoleName"

    private const val keyMap = "Map"
    private const val keyNotice = "Notice"
    private const val keyProject = "Project"
    private const val keyRecord = "Record"
    private const val keyWorker = "Worker"


    /**
     * The response is tagged with the account and its password is blanked before saving, so the
     * stored row never holds the password from the response. For example, logging in twice as the
     * same account finds the first row by loginName and updates it by id instead of adding a
     * second row.
     */
    fun saveLoginInfo(body: LoginRequest,response: LoginResponse){
        loginResponse = null
        response.loginName = body.account
        response.passWord = ""
        putValue(keyAccount,body.account.orEmpty())
        val oldInfo = queryOldInfo(body.account.orEmpty())
        if (oldInfo == null){
            response.save()
        }else{
            response.update(oldInfo.id)
        }
        // This reads back through the preferences account just written, so the cache holds the row
        // as it was stored.
        loginResponse = getLoginResponse()

    }


    /**
     * Only the account key is cleared and the database row stays, but getLoginResponse then looks
     * up rows under an empty name.
     */
    fun clearLoginInfo(){
        loginResponse = null
        putValue(keyAccount,"")

    }

    /**
     * The row and the account are kept, but the token is emptied, which is what checkAutoLogin
     * tests.
     */
    fun clearLoginState(){
        getLoginResponse()?.let {
            it.token = ""
            it.update(it.id)
        }
        loginResponse = null
    }

    fun clearPassword(){
        getLoginResponse()?.let {
            it.passWord = ""
            it.update(it.id)
        }
    }


    fun getToken() = getLoginResponse()?.token

    fun  getUserId() = getLoginResponse()?.userId

    fun getUrl() = getLoginResponse()?.headUrl

    fun getWork(): String? = getLoginResponse()?.companyName

    fun getPwr(): String? = getLoginResponse()?.passWord

    fun getPhone(): String? = getLoginResponse()?.mobile

    fun saveLoginName(loginName: String){
        putValue(keyAccount,loginName)
    }
    fun getLoginName() = getValue(keyAccount,"")

    fun getRoleId() = getValue(keyRoleId,"")
    fun setRoleId(roleId: String) = putValue(keyRoleId,roleId)

    /**
     * "0" is returned when no row is found for the stored account.
     */
    fun getTime() = getLoginResponse()?.length ?: "0"

    fun getRoleName() = getValue(keyRoleName,"")
    fun setRoleName(name: String) = putValue(keyRoleName,name)

    /**
     * The role flags default to 0 until a role has been chosen at least once.
     */
    fun getMap() = getValue(keyMap,0)
    fun setMap(map: Int) = putValue(keyMap,map)

    fun getNotice() = getValue(keyNotice,0)
    fun setNotice(notice: Int) = putValue(keyNotice,notice)

    fun getProject() = getValue(keyProject,0)
    fun setProject(project: Int) = putValue(keyProject,project)

    fun getRecord() = getValue(keyRecord,0)
    fun setRecord(record: Int) = putValue(keyRecord,record)

    fun getWorker() = getValue(keyWorker,0)
    fun setWorker(worker: Int) = putValue(keyWorker,worker)

    fun getUserName() = getLoginResponse()?.userName

    

    private fun getLoginResponse(): LoginResponse?{
        // While the cache is empty, every getter call hits the database.
        return loginResponse ?: queryOldInfo(getLoginName())
    }

    private fun queryOldInfo(account: String): LoginResponse?{
        return LitePal.where(
            "loginName = ?",
            account
        ).findFirst(LoginResponse::class.java)
    }
}
