/*
 * Produces a device identifier that stays the same across calls. A value cached in the private
 * "device_info" preferences is returned first. Otherwise the IMEI is tried, and when that is
 * unavailable a UUID is created or read back from a file under the app's files directory. Whatever
 * is found is cached in preferences, so later calls skip both lookups.
 */
package com.talrivel.ecsiopCode.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

import rxhttp.wrapper.utils.IOUtil;

/**
 * 获取设备唯一Id
 */
public final class DeviceIdUtils {

    private static final String TAG = DeviceIdUtils.class.getSimpleName();
    private final static String SP_NAME = "device_info";
    private final static String SP_KEY_DEVICE_ID = "device_id";
    private final static String TEMP_DIR = "system_config";
    private final static String TEMP_FILE_NAME = "system_file";

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {

        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A null default lets both an absent key and an empty stored string fall through to a new
        // lookup.
        String result = sp.getString(SP_KEY_DEVICE_ID, null);

        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        // On Android 10 and above getIMEI always returns null, so those devices always take the
        // UUID path.
        result = getIMEI(context);

        if (TextUtils.isEmpty(result)) {
           result = createUUID(context);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later call in this process already reads the cached value.
        sp.edit().putString(SP_KEY_DEVICE_ID, result).apply();

        return result;
    }

    /**
     * 创建UUID，并保存到应用目录下的固定文件中；文件已存在时从文件中读取
     *
     * @param cxt current context
     * @return String
     */
    private static String createUUID(Context cxt) {

        // A random UUID with its dashes removed, 32 hex characters; it is the result only when no
        // saved file exists yet.
        String result = UUID.randomUUID().toString().replace("-", "");

        String fileDirPath = cxt.getFilesDir().getPath();
        //项目目录下配置文件文件夹路径
        File fileDir = new File(fileDirPath, TEMP_DIR);

        if (!fileDir.exists()) {
            //如果文件夹不存在则创建文件夹
            boolean mkdirs = fileDir.mkdirs();
            if (!mkdirs) {
                Log.e(TAG, "文件夹创建失败: " + fileDir.getPath());
            }
        }

        //记录数据的文件
        File file = new File(fileDir, TEMP_FILE_NAME);
        // If creating or writing the file fails, only a log entry records it; the new UUID is
        // still returned but is not kept in the file.
        if (!file.exists()) {
            FileWriter fileWriter = null;
            try {
                boolean newFile = file.createNewFile();
                if (newFile) {
                    fileWriter = new FileWriter(file, false);
                    fileWriter.write(result);
                } else {
                    Log.e(TAG, "文件创建失败：" + file.getPath());
                }
            } catch (IOException e) {
                Log.e(TAG, "文件创建失败：" + file.getPath());
                e.printStackTrace();
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;
            try {
                //从磁盘中读取ID
                fileReader = new FileReader(file);
                bufferedReader = new BufferedReader(fileReader);
                // On an IOException the freshly generated UUID is kept instead; an empty file
                // makes readLine return null.
                result = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtil.close(bufferedReader);
                IOUtil.close(fileReader);
            }
        }

        return result;
    }

    /**
     * 获取IMEI
     *
     * @return String，Android 10(Q) 及以上版本或获取失败时返回 null
     * @apiNote 获取 IMEI 时需要先检查 READ_PHONE_STATE 权限。
     */

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static String getIMEI(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }

        try {
            // Any exception, such as a SecurityException when READ_PHONE_STATE is not granted,
            // becomes null so the caller falls back to a UUID.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) return null;
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }
}
