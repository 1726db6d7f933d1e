/*
 * Turns a file or content uri into a local path. A file uri yields its own path. Any other scheme
 * is streamed through the ContentResolver into a new file in the cache directory's uri_files
 * folder, named from the provider's display name with a time prefix. Every failure path logs and
 * returns an empty string instead of throwing.
 */
package com.talrivel.ecsiopCode.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把相册/文件选择返回的uri转成可读的文件路径
 */
public class RealPathFromUriUtils {

    private static final String TAG = RealPathFromUriUtils.class.getSimpleName();
    //content uri 的内容复制到缓存目录下的这个文件夹
    private static final String COPY_DIR = "uri_files";

    /**
     * file uri 直接返回路径；content uri 复制到应用缓存目录后返回副本路径（Android 10 起无法直接读取原文件）。
     * 读取失败返回空字符串。
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Only the file scheme is returned as-is. A null or content scheme falls through to the
        // copy.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), COPY_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.e(TAG, "文件夹创建失败: " + dir.getPath());
            return "";
        }
        // The millisecond prefix keeps two copies of the same name, such as report.pdf, from
        // overwriting each other. Every call writes a fresh copy.
        File target = new File(dir, System.currentTimeMillis() + "_" + getFileName(context, uri));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // A provider can return null here, and that is treated as a failure.
            if (in == null) {
                return "";
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            LogUtil.e(TAG, "读取uri失败: " + uri + " " + e.getMessage());
            return "";
        } finally {
            // Runs on success and failure alike, so both streams are closed even after an early
            // return.
            close(in);
            close(out);
        }
    }

    /**
     * 文件名取自 DISPLAY_NAME，取不到时用uri最后一段
     */
    private static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "查询文件名失败: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        // Keeps only the last path part, so a name like "a/b.txt" becomes "b.txt" and the copy
        // stays inside uri_files.
        return new File(name).getName();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
