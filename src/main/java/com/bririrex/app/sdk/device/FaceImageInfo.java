/*
 * Describes one cropped face image (path, size, format and a tag) and checks that it has a path
 * and non-negative dimensions.
 */
package com.bririrex.app.sdk.device;

import com.bririrex.app.sdk.utils.StringUtils;

public class FaceImageInfo {
    //人脸图片路径
    public String imagePath;
    //人脸抠图图片宽度
    public int imageWidth;
    //人脸抠图图片高度
    public int imageHeight;
    //tag
    public String tag = "cover_";
    //人脸抠图图片格式
    public int format;

    public FaceImageInfo(String tag, String imagePath, int imageWidth, int imageHeight, int format) {
        this.tag = tag;
        this.imagePath = imagePath;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.format = format;
    }

    /**
     * A zero width or height still passes; only an empty path or a negative size fails.
     */
    public boolean isValid(){
         if(StringUtils.isEmpty(imagePath) || imageWidth < 0 || imageHeight < 0){
             return false;
         }
        return true;
    }

    @Override
    public String toString() {
        return "VFaceImageInfo [imagePath=" + imagePath + ", imageWidth="
                + imageWidth + ", imageHeight=" + imageHeight + ", tag=" + tag
                + ", format=" + format + "]";
    }
 }
