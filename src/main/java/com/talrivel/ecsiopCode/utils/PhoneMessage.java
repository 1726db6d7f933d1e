/*
 * A lazily created singleton that returns app version and device details as strings. Version
 * values come from BuildConfig and device values from android.os.Build. The device identifier is
 * delegated to DeviceIdUtils with MESApplication's context.
 */
package com.talrivel.ecsiopCode.utils;

import android.os.Build;

import com.talrivel.ecsiopCode.BuildConfig;
import com.talrivel.ecsiopCode.MESApplication;

/**
 * 手机及应用信息（版本、设备标识、机型、系统、厂商）
 */
public final class PhoneMessage {

    /**
     * volatile plus the second null check inside the lock make concurrent first calls create only
     * one instance and never see a half-built one.
     */
    private static volatile PhoneMessage instance;

    private PhoneMessage() {
    }

    public static PhoneMessage getInstance() {
        if (instance == null) {
            synchronized (PhoneMessage.class) {
                if (instance == null) {
                    instance = new PhoneMessage();
                }
            }
        }
        return instance;
    }

    /**
     * 版本号
     */
    public String getVersionCode() {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    /**
     * 版本名称
     */
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 设备唯一标识（IMEI，取不到时为保存在应用目录下的UUID）
     */
    public String getImei() {
        return DeviceIdUtils.getDeviceId(MESApplication.getContext());
    }

    /**
     * 机型
     */
    public String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本
     */
    public String getSystemInfo() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 厂商
     */
    public String getMaker() {
        return Build.MANUFACTURER;
    }
}
