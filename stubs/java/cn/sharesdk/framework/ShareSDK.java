package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for the share SDK's entry point (a share service, not rebuilt): knows its platforms
 * by name.
 */
public class ShareSDK {

    public static Platform[] getPlatformList(Context context) {
        return new Platform[] { new WechatMoments(context) };
    }

    /** The platform with this name, or null. */
    public static Platform getPlatform(Context context, String name) {
        for (Platform platform : getPlatformList(context)) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }
}
