/*
 * Keeps the client's session and connection settings, reading and writing each one through
 * SharedPrefUtil under a fixed key, so values survive restarts. getInstance hands out one lazily
 * created shared object. The encryption list is the exception: it is kept only in a static
 * in-memory list and is gone when the process ends. getUrl is the only getter that changes its
 * value, decrypting stored addresses that are not plain http ones.
 */
package com.talrivel.ecsiopCode.network;

import android.text.TextUtils;

import com.talrivel.ecsiopCode.network.security.DataEncryption;
import com.talrivel.ecsiopCode.network.security.Encryption;
import com.talrivel.ecsiopCode.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseClientInfo {

    /**
     * Keys under which each setting is stored in the preferences file; renaming one leaves values
     * already saved under the old key unreachable.
     */
    private static final String LOG_TAG = "LOG_TAG";
    private static final String TOKEN = "TOKEN";
    private static final String URL = "URL";
    private static final String OS = "OS";
    private static final String USER_ID = "USER_ID";
    private static final String USER_PAS = "USER_PAS";
    private static final String PROJECT_CODE = "PROJECT_CODE";
    private static final String USER_ACCOUNT = "USER_ACCOUNT";
    private static final String TEL = "TEL";
    private static final String TRANS_NO = "TRANS_NO";
    private static final String COMPANY_CODE = "COMPANY_CODE";
    private static final String TOKEN_ERR_CODE = "TOKEN_ERR_CODE";
    private static final String ENCRYPTION_TYPE = "ENCRYPTION_TYPE";

    /**
     * 加密协议列表
     */
    private static final List<String> encryptionList = new ArrayList<>();

    public void notifyClientInfoChanged() {

    }

    public void setToken(String token) {
        SharedPrefUtil.putValue(TOKEN, token);
    }

    public void setUrl(String url) {
        SharedPrefUtil.putValue(URL, url);
    }

    public void setLogTag(boolean isLog) {
        SharedPrefUtil.putValue(LOG_TAG, isLog);
    }

    public String getToken() {
        return SharedPrefUtil.getValue(TOKEN, "");
    }

    public String getUrl() {
        String url = SharedPrefUtil.getValue(URL, "");
        // 非 http 开头的地址为加密存储，需要解密
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = DataEncryption.INSTANCE.decryption(url, Encryption.SECRET_PUBLIC);
        }
        return url;
    }

    public boolean isLogTag() {
        // Logging defaults to on when no value has been saved.
        return SharedPrefUtil.getValue(LOG_TAG, true);
    }

    public String getOS() {
        // This class never writes the OS key, so the result is "2" unless other code stores one.
        return SharedPrefUtil.getValue(OS, "2");
    }

    public void setUserId(String userId) {
        SharedPrefUtil.putValue(USER_ID, userId);
    }

    public String getUserId() {
        return SharedPrefUtil.getValue(USER_ID, "");
    }

    public void setProjectCode(String projectCode) {
        SharedPrefUtil.putValue(PROJECT_CODE, projectCode);
    }

    public String getProjectCode() {
        return SharedPrefUtil.getValue(PROJECT_CODE, "");
    }


    public String getUserAccount() {
        return SharedPrefUtil.getValue(USER_ACCOUNT, "");
    }

    public void setUserAccount(String userAccount) {
        SharedPrefUtil.putValue(USER_ACCOUNT, userAccount);
    }

    public String getTel() {
        return SharedPrefUtil.getValue(TEL, "");
    }

    public void setTel(String tel) {
        SharedPrefUtil.putValue(TEL, tel);
    }

    public String getTransNo() {
        return SharedPrefUtil.getValue(TRANS_NO, "");
    }

    public void setTransNo(String transNo) {
        SharedPrefUtil.putValue(TRANS_NO, transNo);
    }


    public void setCompanyCode(String companyCode) {
        SharedPrefUtil.putValue(COMPANY_CODE, companyCode);
    }

    public String getCompanyCode() {
        return SharedPrefUtil.getValue(COMPANY_CODE, "");
    }

    public String getTokenErrCode() {
        // When no code has been stored, this falls back to NetConstants.REQUEST_RESULT_TOKEN_FAIL,
        // "-2".
        return SharedPrefUtil.getValue(TOKEN_ERR_CODE, NetConstants.REQUEST_RESULT_TOKEN_FAIL);
    }

    public void setTokenErrCode(String tokenErrCode) {
        SharedPrefUtil.putValue(TOKEN_ERR_CODE, tokenErrCode);
    }

    public void setUserPas(String userPas) {
        SharedPrefUtil.putValue(USER_PAS, userPas);
    }

    public String getUserPas() {
        return SharedPrefUtil.getValue(USER_PAS, "");
    }

    public void setEncryptionType(int encryptionType) {
        SharedPrefUtil.putValue(ENCRYPTION_TYPE, encryptionType);
    }

    public int getEncryptionType() {
        // Returns 0 when no encryption type has been saved.
        return SharedPrefUtil.getValue(ENCRYPTION_TYPE, 0);
    }

    /**
     * Replaces the whole list rather than merging; because the list is static, the change is seen
     * through every instance and is not persisted.
     */
    public void setEncryptionList(List<String> keyList) {
        encryptionList.clear();
        encryptionList.addAll(keyList);
    }

    public List<String> getEncryptionList() {
        // Returns the live static list, so a caller that modifies it changes what later calls see.
        return encryptionList;
    }

    public static BaseClientInfo getInstance() {
        // Creates the shared instance on the first call and returns that same object afterwards.
        if (instance == null) {
            instance = new BaseClientInfo();
        }
        return instance;
    }

    private static BaseClientInfo instance;
}
