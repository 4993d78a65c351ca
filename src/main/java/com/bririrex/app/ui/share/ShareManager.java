/*
 * Builds the app share panel. At init it asks the package manager for activities that accept
 * ACTION_SEND for images and videos, ranks them by package prefix and keeps them; each share call
 * then fills a OnekeyShare panel with ShareSDK platforms, an optional upload item and one button
 * per app. App buttons call back here to launch explicit ACTION_SEND or ACTION_SEND_MULTIPLE
 * intents and to record the last app used, which the next panel puts first. The panel is not shown
 * directly: a result listener registered with the SDK sync handler shows it when the media is
 * ready, and init must run before any dialog method.
 */
package com.bririrex.app.ui.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bririrex.app.sdk.CameraBrand;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.utils.BitmapUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分享功能管理器类
 */
public class ShareManager {

	private Context context;
    /**
     * Built lazily; volatile plus the double-checked lock in getInstance means concurrent first
     * calls still create only one instance.
     */
    private static volatile ShareManager instance;
    public static int TYPE_IMAGE = 0;
    public static int TYPE_VIDEO = 1;
    public static int TYPE_TEXT = 2;
	public static String IMAGE_MIME = "image/*";
	public static String VIDEO_MIME = "video/*";
	/**
	 * Panel lists filtered by excludedPackages; imageTargets and videoTargets below hold every
	 * resolved app of each MIME type without that filter, and the same AppInfo objects sit in both
	 * kinds of list.
	 */
	private List imageAppList = new ArrayList();
	private List videoAppList = new ArrayList();
	public ShareUploadClickListener uploadListener;
	
    private List imageTargets = new ArrayList();
    private List videoTargets = new ArrayList();
    
    /**
     * Set by the click listeners after a pick and read to put that app first in the next panel;
     * package-private so those listeners can write it.
     */
    AppInfo lastImageApp;
    AppInfo lastVideoApp;

    private AppInfo uploadItem;
    /**
     * platforms holds all ShareSDK platforms; restrictedPlatforms is empty, so a panel given it
     * shows only the custom buttons.
     */
    private Platform[] platforms;
    private Platform[] restrictedPlatforms;

    private List excludedPackages = new ArrayList();
    
    /**
     * Given to the upload item; larger than any bonus sortByPriority can add.
     */
    public static int DEFAULT_PRIORITY = 999999;

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }



	private List queryShareActivities(Context context, String appType) {
        List shareActivities = new ArrayList();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(appType);

        return context.getPackageManager().queryIntentActivities(intent, 0); // 系统所有应用
    }

    /**
     * Builds an AppInfo for each resolved activity, appends it to imageTargets or videoTargets,
     * and to the returned list unless its package equals an excluded name ignoring case; both
     * lists are then ranked. Returns null when the query yields null.
     */
    private List loadShareApps(String appType) {
        List shareAppList = null;
        List pkgList = null;

        shareAppList = new ArrayList();
        PackageManager pm = context.getPackageManager();
        pkgList = queryShareActivities(context, appType);

        if (pkgList == null) {
            shareAppList = null;
        } else {
            for (Object pkg : pkgList) {
                ResolveInfo info = (ResolveInfo) pkg;
                String appPkgName = info.activityInfo.packageName;
                
                AppInfo app = new AppInfo();
                app.packageName = appPkgName;
                app.launcherClassName = info.activityInfo.name;
                app.showName = info.loadLabel(pm).toString();
                app.icon = info.loadIcon(pm);

                // Exact string match on the MIME constant, so any other type still gets a returned
                // list but fills neither target list.
                if(appType.equals(IMAGE_MIME)){
                    imageTargets.add(app);
                }else if(appType.equals(VIDEO_MIME)){
                    videoTargets.add(app);
                }

                boolean excluded = false;
                for (String pkgName : (List<String>) excludedPackages) {
                    if (pkgName.equalsIgnoreCase(appPkgName)) {
                        excluded = true;
                        break;
                    }
                }

                if (!excluded)
                    shareAppList.add(app);
            }
            
            // 根据参数类型来定优先级
            if (appType.equals(IMAGE_MIME)) {
                sortByPriority(imageTargets);
            }else if (appType.equals(VIDEO_MIME)) {
                sortByPriority(videoTargets);
            }
            
            // 排序
            sortByPriority(shareAppList);
        }

        return shareAppList;
    }

	
	/****************************************************************
	 * OneKeyShare 九宫格平台按钮处理
	 ****************************************************************/
	/**
	 * 添加一个平台按钮
	 * @param oks
	 * @param app
	 * @param text
	 * @param mediaUri
	 * @param type
	 */
   private void addSinglePlatformItem(OnekeyShare oks, AppInfo app, String text, Uri mediaUri, int type){
		// A null app adds nothing; the listener captures app, type, URI and text so the button
		// later launches exactly this target with this media.
		if (app != null) {
			final AppInfo app1 = app;
			final int type1 = type;
			final Uri mediaUri1 = mediaUri;
			final String text1 = text;
			final OnekeyShare oks1 = oks;
			
			ShareItemClickListener itemListener = new ShareItemClickListener(this,app1, type1, mediaUri1, text1, oks1);
			oks.setCustomerLogo(BitmapUtils.drawableToBitmap(app.icon), app.showName,itemListener);
		}
   }
   
   /**
    * 添加一个平台按钮
    * @param oks
    * @param app
    * @param text
    * @param mediaUriList
    * @param type
    */
   private void addMultiPlatformItem(OnekeyShare oks, AppInfo app, String text, ArrayList mediaUriList, int type){
		if (app != null) {
			final AppInfo app1 = app;
			final int type1 = type;
			final ArrayList mediaUriList1 = mediaUriList;
			final String text1 = text;
			final OnekeyShare oks1 = oks;

			MultiShareItemClickListener itemListener = new MultiShareItemClickListener(this,app1, type1, mediaUriList1, text1, oks1);
			oks.setCustomerLogo(BitmapUtils.drawableToBitmap(app.icon), app.showName, itemListener);
		}
   }
   
   void launchShareIntent(AppInfo app,int type,Uri mediaUri,String text){
	   
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setComponent(new ComponentName(app.packageName,
				app.launcherClassName));

		if(type == TYPE_IMAGE){
		    intent.setType("image/*");
		    intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
		}else if(type == TYPE_VIDEO){
			intent.setType("video/*");
			intent.putExtra(Intent.EXTRA_TEXT, text);
		    intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
		}else if(type == TYPE_TEXT){
		    intent.setType("*/*");
		    intent.putExtra(Intent.EXTRA_TEXT, text);
		}
		
		// NEW_TASK lets startActivity work when the kept context is not an Activity, such as the
		// application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
   }
   /**
    * 分享多媒体
    * **/
   void launchMultiShareIntent(AppInfo app,int type,ArrayList mediaUriList,String text){
	   
		// Same steps as the single launch but with ACTION_SEND_MULTIPLE and the URI list as a
		// parcelable list extra.
		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setComponent(new ComponentName(app.packageName,
				app.launcherClassName));

		if(type == TYPE_IMAGE){
		    intent.setType("image/*");
		    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mediaUriList);
		}else if(type == TYPE_VIDEO){
			intent.setType("video/*");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mediaUriList);
		}else if(type == TYPE_TEXT){
		    intent.setType("*/*");
		    intent.putExtra(Intent.EXTRA_TEXT, text);
		}
		
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		}
	   		
	/**
	 * Adds a bonus by package prefix to each app's current priority, then sorts descending through
	 * AppInfo.compareTo. From the default -1: com.tencent.mm gives 899, com.sina.weibo 799,
	 * another com.tencent package 599, a com.alibaba package 499, an unmatched package stays at
	 * -1.
	 */
	private void sortByPriority(List targets) {
		for (Object obj : targets) {
			AppInfo app = (AppInfo) obj;
			// 优酷
			if (app.packageName.startsWith("com.youku")) {
				// No continue here, but no later prefix can match a com.youku name, so from -1 it
				// ends at 999.
				app.priority += 1000;
			}
			// 微信
			if (app.packageName.startsWith("com.tencent.mm")) {
				// continue keeps this package from also matching the broader com.tencent prefix
				// and gaining another 600.
				app.priority += 900;
				continue;
			}
			// 微博
			if (app.packageName.startsWith("com.sina.weibo")) {
				app.priority += 800;
				continue;
			}
			// QZone
			if (app.packageName.startsWith("com.qzone")) {
				app.priority += 700;
				continue;
			}
			// 腾讯的应用
			if (app.packageName.startsWith("com.tencent")) {
				app.priority += 600;
				continue;
			}
			// 阿里的应用,如钉钉
			if (app.packageName.startsWith("com.alibaba")) {
				app.priority += 500;
				continue;
			}
			// 易信
			if (app.packageName.startsWith("im.yixin")) {
				app.priority += 400;
			}
		}
		Collections.sort(targets);
	}

	/**
	 * Keeps the context for package queries, intent launches and panel titles, sets the
	 * exclusions, loads both app lists, fetches ShareSDK platforms and builds the upload item.
	 * Exclusions are added before loadShareApps because that method filters against them.
	 */
	public void init(Context context) {
		this.context = context;
		uploadListener = new ShareUploadClickListener(this.context);
        // 该品牌排除微信
        if(SdkConfig.LanguageCodes == CameraBrand.DDPai){
            // Applies only when the SDK language code setting equals the DDPai brand value.
            excludedPackages.add("com.tencent.mm");
        }
		imageAppList = loadShareApps(IMAGE_MIME);
		videoAppList = loadShareApps(VIDEO_MIME);

        restrictedPlatforms = new Platform[] {};
        
        platforms = ShareSDK.getPlatformList(context);
        // A null platform list becomes an empty array so updatePlatformList always receives an
        // array.
        if (platforms == null) {
            platforms = new Platform[] {};
        }

		//上传云端项
		uploadItem = new AppInfo();
        uploadItem.icon = context.getResources().getDrawable(com.bririrex.app.ui.R.drawable.icon_upload);
        uploadItem.showName = context.getString(com.bririrex.app.ui.R.string.album_ys);
        uploadItem.priority = DEFAULT_PRIORITY;
	}
	
	/**
	 * 分享到微信朋友圈
	 * **/
	public void shareToWechatMoments(Context context,String title,String content,String imagePath,String url){
		// Shares straight to the WechatMoments platform with no panel; an empty title or content
		// is replaced by a single space.
		WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
		shareParams.title = StringUtils.isEmpty(title) ? " " : title;
		shareParams.text = StringUtils.isEmpty(content) ? " " : content;
		shareParams.shareType = 4;
		shareParams.url = url;
		shareParams.imagePath = imagePath;
		Platform wechatMomentsPlatform = ShareSDK.getPlatform(context, "WechatMoments");
		wechatMomentsPlatform.share(shareParams);
    }

	/**
	 * Builds a single-file panel: video panels get no ShareSDK platforms, others get all of them;
	 * the URI's encoded path is passed as both image and file path, and url as the text. The last
	 * app goes first, then every other app for the type; image panels use the filtered
	 * imageAppList, others use videoTargets.
	 */
	public void showShareDialog(Context context,boolean silent, String url, Uri uri, int type){
		final OnekeyShare oks = new OnekeyShare();
		//1、设置分享的平台
		if(type == TYPE_VIDEO){
            oks.updatePlatformList(restrictedPlatforms);
        }else{
            oks.updatePlatformList(platforms);
        }
        oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
        // The title uses the context kept by init, not the argument.
        oks.setTitle(this.context.getString(R.string.app_name));
		//2、设置分享的内容
        oks.setText(url);
        oks.setImagePath(uri.getEncodedPath());
        oks.setFilePath(uri.getEncodedPath());
    	
    	oks.setSilent(silent);

    	//是否启用上传到云端项功能
    	if(SdkConfig.LanguageCodes == CameraBrand.DDPai && SdkConfig.supportCloudUpload){
        	// The single shared upload listener gets a fresh one-item list and this panel,
        	// replacing whatever an earlier panel set.
        	uploadListener.images = new ArrayList();
        	uploadListener.images.add(uri);
			uploadListener.share = oks;
    		oks.setCustomerLogo(BitmapUtils.drawableToBitmap(uploadItem.icon), uploadItem.showName, uploadListener);
    	}
		
		if(type == TYPE_IMAGE){
			// contains compares by identity since AppInfo does not override equals, so only an
			// AppInfo from the current lists matches.
			if(imageAppList.contains(lastImageApp)){
				addSinglePlatformItem(oks, lastImageApp, url, uri, type);
			}
		}else{
			if(videoTargets.contains(lastVideoApp)){
				addSinglePlatformItem(oks, lastVideoApp, url, uri, type);
			}
		}

		List targetList = type == TYPE_IMAGE ? imageAppList : videoTargets;
		for (Object obj : targetList) {
			final AppInfo tPackageInfo = (AppInfo) obj;
			// Compared by launcherClassName so the last app, already added above, does not get a
			// second button.
			if ((type == TYPE_IMAGE && lastImageApp != null && tPackageInfo.launcherClassName
					.equals(lastImageApp.launcherClassName))
					|| (type == TYPE_VIDEO && lastVideoApp != null && tPackageInfo.launcherClassName
							.equals(lastVideoApp.launcherClassName))) {
				continue;
			}
			addSinglePlatformItem(oks, tPackageInfo, url, uri, type);
		}
        				
		// The panel is shown later by ShareResultListener when the sync handler reports the
		// result.
		SdkCore.getInstance().cacheManager.syncHandler.setShowResultListener(new ShareResultListener(this, oks, context));
   	}
	
	
	/**
	 * 分享多个媒体文件
	 * @param context
	 * @param silent
	 * @param url
	 * @param images
	 * @param type
	 */
	public void showMultiShareDialog(Context context,boolean silent, String url, ArrayList images, int type){
		// Multi-file version: always uses the empty restricted platform list, so only app buttons
		// and the optional upload item appear, and lists the unfiltered imageTargets or
		// videoTargets; buttons launch ACTION_SEND_MULTIPLE with the whole list.
		final OnekeyShare oks = new OnekeyShare();
        oks.updatePlatformList(restrictedPlatforms);
	    oks.setNotification(R.drawable.ic_launcher, this.context.getString(R.string.app_name));
		oks.setSilent(silent);
		
		if(type == TYPE_IMAGE){
			if(imageTargets.contains(lastImageApp)){
				addMultiPlatformItem(oks, lastImageApp, url, images, type);
			}
		}else{
			if(videoTargets.contains(lastVideoApp)){
				addMultiPlatformItem(oks, lastVideoApp, url, images, type);
			}
		}
		
    	//是否启用上传到云端项功能
    	if(SdkConfig.LanguageCodes == CameraBrand.DDPai  && SdkConfig.supportCloudUpload){
			// The upload listener keeps a reference to the caller's list; its size is checked
			// against the limit of 12 only on click.
			uploadListener.images = images;
			uploadListener.share = oks;
    		oks.setCustomerLogo(BitmapUtils.drawableToBitmap(uploadItem.icon), uploadItem.showName, uploadListener);
    	}
		
		List targetList = type == TYPE_IMAGE ? imageTargets : videoTargets;
		for (Object obj : targetList) {
			final AppInfo appInfo = (AppInfo) obj;
			if ((type == TYPE_IMAGE && lastImageApp != null && appInfo.launcherClassName
					.equals(lastImageApp.launcherClassName))
					|| (type == TYPE_VIDEO && lastVideoApp != null && appInfo.launcherClassName
							.equals(lastVideoApp.launcherClassName))) {
				continue;
			}
			addMultiPlatformItem(oks, appInfo, url, images, type);
		}
        
		// As in the single-file dialog, the panel appears only when MultiShareResultListener gets
		// the result.
		SdkCore.getInstance().cacheManager.syncHandler.setShowResultListener(new MultiShareResultListener(this, oks, context));
   	}
    

}
