/*
 * Builds the marker image for one job-site task by layering bitmaps on a transparent canvas.
 * getMarkerBitmap sizes the canvas from a base resource. It then draws a project icon, chosen by
 * initIcon from the project type and work status, followed by a purple indicator and a green
 * indicator chosen from jlStatus and jgStatus. Every layer is scaled by the same 1.4 matrix and
 * drawn from the top-left corner, so later layers sit over earlier ones.
 */
package com.talrivel.ecsiopCode.module.jobsite.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.talrivel.ecsiopCode.MESApplication;
import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteItemResponse;

/**
 * Static helpers only, called once per task when JobSiteActivity adds its markers.
 */
public class MapMarkerUtils {

    private static Bitmap xingNew;
    private static Bitmap jjtubiao;

    public static Bitmap getMarkerBitmap(JobSiteItemResponse dto) {
        // The base bitmap is decoded only to size the canvas; it is never drawn.
        Bitmap bm = BitmapFactory.decodeResource(MESApplication.getContext().getResources(),
                R.mipmap.hu_blue);
        // The canvas is the base size scaled by 1.4 plus 40 px of extra height, truncated by the
        // int cast; for example, a 50×60 base gives 70×124, and a width of 47 gives 65 (65.8
        // truncated).
        int w = (int) ((bm.getWidth() * 1.4));
        int h = (int) ((bm.getHeight() * 1.4) + 40);
        Bitmap newbmp = null;//空白的bitmap
        // ARGB_8888 starts fully transparent, so any area no layer covers, including the extra 40
        // px, stays see-through on the map.
        newbmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        // One matrix serves all three layers; with no translation, each layer is drawn at (0,0),
        // enlarged 1.4 times.
        matrix.postScale(1.4f, 1.4f); //长和宽放大缩小的比例
        Canvas cv = new Canvas(newbmp);//在空白地方画图
        //画icon
        int iconId = initIcon(dto);
        // An unmatched projectType gives icon 0, which has no bitmap to draw.
        if (iconId != 0) {
            Bitmap iconBitmap = BitmapFactory.decodeResource(MESApplication.getContext().getResources(), iconId);
            cv.drawBitmap(iconBitmap, matrix, null);
        }

        //画点紫色
        int purpleId = initPur(dto.getJlStatus());
        // The status may be null; initPur treats it like any other unmatched value.
        if (purpleId != 0) {
            Bitmap purpleBitmap = BitmapFactory.decodeResource(MESApplication.getContext().getResources(), purpleId);
            cv.drawBitmap(purpleBitmap, matrix, null);
        }
        //画点绿色
        int greenId = initGreen(dto.getJgStatus());
        if (greenId != 0) {
            Bitmap greenBitmap = BitmapFactory.decodeResource(MESApplication.getContext().getResources(), greenId);
            cv.drawBitmap(greenBitmap, matrix, null);
        }

        // A new bitmap is created for each call; the decoded layer bitmaps are not kept.
        return newbmp;
    }

    /**
     * Picks an icon from projectType "5"–"12". workStatus "7" selects the plain icon, "8" or "10"
     * selects _under, and any other value, including null, selects _finish. An unmatched or null
     * projectType returns 0.
     */
    private static int initIcon(JobSiteItemResponse dto) {
        int icon = 0;
        switch (String.valueOf(dto.getProjectType())) {
            case "5":
                if ("7".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_jian;
                } else if ("8".equals(dto.getWorkStatus()) || "10".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_jian_under;
                } else {
                    icon = R.mipmap.icon_jian_finish;
                }
                break;
            case "6":
                if ("7".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_fa;
                } else if ("8".equals(dto.getWorkStatus()) || "10".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_fa_under;
                } else {
                    icon = R.mipmap.icon_fa_finish;
                }
                break;
            case "7":
                if ("7".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_zong;
                } else if ("8".equals(dto.getWorkStatus()) || "10".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_zong_under;
                } else {
                    icon = R.mipmap.icon_zong_finish;
                }
                break;
            case "8":
                if ("7".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_zu;
                } else if ("8".equals(dto.getWorkStatus()) || "10".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_zu_under;
                } else {
                    icon = R.mipmap.icon_zu_finish;
                }
                break;
            case "9":
                if ("7".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_cheng;
                } else if ("8".equals(dto.getWorkStatus()) || "10".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_cheng_under;
                } else {
                    icon = R.mipmap.icon_cheng_finish;
                }
                break;
            case "10":
                if ("7".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_chong;
                } else if ("8".equals(dto.getWorkStatus()) || "10".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_chong_under;
                } else {
                    icon = R.mipmap.icon_chong_finish;
                }
                break;
            case "11":
                if ("7".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_xiao;
                } else if ("8".equals(dto.getWorkStatus()) || "10".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_xiao_under;
                } else {
                    icon = R.mipmap.icon_xiao_finish;
                }
                break;
            case "12":
                if ("7".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_ta;
                } else if ("8".equals(dto.getWorkStatus()) || "10".equals(dto.getWorkStatus())) {
                    icon = R.mipmap.icon_ta_under;
                } else {
                    icon = R.mipmap.icon_ta_finish;
                }
                break;
        }
        return icon;
    }

    /**
     * Maps jlStatus to the purple layer: "3" gives the _ok variant, "7" the plain one, and any
     * other value, including null, the _kong variant. Calling equals on the literal keeps a null
     * status from throwing.
     */
    private static int initPur(String count) {
        int purId = 0;
        if ("3".equals(count)) {
            purId = R.mipmap.icon_purple_ok;
        } else if ("7".equals(count)) {
            purId = R.mipmap.icon_purple;
        } else {
            purId = R.mipmap.icon_purple_kong;
        }
        return purId;
    }

    /**
     * Applies the same mapping as initPur to jgStatus, choosing among the green variants: "3"
     * gives _ok, "7" the plain icon, and anything else, including null, _kong.
     */
    private static int initGreen(String count) {
        int greenId = 0;
        if ("3".equals(count)) {
            greenId = R.mipmap.icon_green__ok;
        } else if ("7".equals(count)) {
            greenId = R.mipmap.icon_green;
        } else {
            greenId = R.mipmap.icon_green_kong;
        }
        return greenId;
    }
}
