package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for the share SDK's moments-feed platform (a share service, not rebuilt).
 */
public class WechatMoments extends Platform {

    public static class ShareParams extends Platform.ShareParams {
    }

    public WechatMoments(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "WechatMoments";
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }
}
