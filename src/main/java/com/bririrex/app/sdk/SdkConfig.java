package com.bririrex.app.sdk;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Build-time settings of the app and the folders it keeps its files in. The folders are set
 * from the context by init, before any service starts.
 */
public class SdkConfig {
    /** The brand the app is built for. */
    public static CameraBrand LanguageCodes = CameraBrand.DDPai;

    public static class Languages {
        public static String[] supportedLocales = {"en_US", "zh_CN", "zh_TW", "ja_JP", "ko_KR"};
    }

    /** Lowercase Wi-Fi name prefixes of the cameras. */
    public static String[] allowedPrefixes = {"dashcam_"};

    /** A locale applied at start when it differs from the phone's; null keeps the phone's. */
    public static Locale presetLocale = null;
    public static Locale currentLocale = Locale.getDefault();

    public static String storageRootPath;
    public static String appDir;
    public static String appStorePath;
    public static String imageDir;
    public static String videoDir;
    public static String thumbDir;
    public static String thumbRootPath;
    public static String deviceDir;
    public static String cachePath;
    public static String dataPath;
    public static String dataDir;
    public static String userImgDir;
    public static String filePrefix = "";

    public static boolean autoDownOnWifi = true;
    public static boolean autoLogonEnabled = true;
    public static boolean legacyApi = false;
    public static boolean enableCheck = true;
    public static boolean testMode = false;
    public static boolean autoConnect = true;
    public static boolean uuidMode = false;
    public static boolean matchBySsid = false;
    public static boolean supportShare = true;
    public static boolean supportCloudUpload = true;
    /** -1 unknown, 0 the phone can't play the camera's clips itself, 1 it can. */
    public static int nativePlaySupport = -1;

    public static void init(Context context) {
        File external = context.getExternalFilesDir(null);
        storageRootPath = (external != null ? external : context.getFilesDir()).getAbsolutePath();
        appDir = storageRootPath + "/DashCam";
        appStorePath = appDir;
        imageDir = appDir + "/image/";
        videoDir = appDir + "/movie/";
        thumbDir = appDir + "/thumb/";
        thumbRootPath = appDir + "/playback/";
        deviceDir = appDir + "/device/";
        cachePath = context.getCacheDir().getAbsolutePath();
        dataPath = context.getFilesDir().getAbsolutePath();
        dataDir = dataPath + "/";
        userImgDir = dataDir;
        for (String dir : new String[] {imageDir, videoDir, thumbDir, thumbRootPath, deviceDir}) {
            new File(dir).mkdirs();
        }
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
