/*
 * Shows toasts from any thread by posting a ToastRunnable to the application's UI handler, with
 * static helpers that take text or string resources and fall back to the application context. One
 * shared instance and one Toast are reused for every message.
 */
package com.bririrex.app.ui.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.R;

public class Toaster {
    
    private static Context appContext;
    private static int textOffset = 0;
    
    /** 实例 */
    @SuppressWarnings("static-access")
    static Toaster instance;
    Toast toast;
    
    public static synchronized Toaster makeTextFromResource(Context context, 
            int resId, int duration) {
        textOffset = context.getResources().getDimensionPixelSize(R.dimen.toast_text_offset);
        return makeText(context, context.getResources().getText(resId).toString(), duration);
    }
    
    public static synchronized Toaster makeText(Context context, String text, int duration){
        return makeTextInternal(context, text, duration, true);
    }
    
    @SuppressLint("ShowToast")
	@SuppressWarnings("static-access")
    private static synchronized Toaster makeTextInternal(final Context context, 
            final String text, final int duration, boolean postToUi) {
        // makeText always passes true, so outside calls take the posting branch; the other branch
        // creates the Toast on first use and then sets its text directly.
        if(postToUi){
            if (instance == null) {
                instance = new Toaster();
            } 
            
            // Text that StringUtils.isEmpty rejects posts nothing and just returns the shared
            // instance.
            if(StringUtils.isEmpty(text)){
                return instance;
            }
            
            VApplication.getInstance().uiHandler.post(new ToastRunnable(context, text, duration));
        }else {
            if (instance == null) {
                instance = new Toaster();
                instance.toast = Toast.makeText(context, text, duration);
            }
            	instance.toast.setText(text);
        }
        return instance;
    }
    
    /**
     * Has an empty body, so the dismiss() calls chained after makeText leave the posted toast to
     * run its own duration.
     */
    public void dismiss(){
    }
    
    /** 显示长时间提示*/
	public static synchronized void showLongResource(int resourceId){
        makeText(Toaster.getAppContext(),
                Toaster.getAppContext().getString(resourceId), Toast.LENGTH_LONG).dismiss();
    }
    
    /** 显示长时间提示*/
    public static synchronized void showLongText(String text){
        makeText(Toaster.getAppContext(), text, Toast.LENGTH_LONG).dismiss();
    }

    /** 显示短时间提示*/
    public static synchronized void showShortText(String text){
        makeText(Toaster.getAppContext(),
                text, Toast.LENGTH_SHORT).dismiss();
    }
    
    /** 显示短时间提示*/
    public static synchronized void showShortResource(int resourceId){
        makeText(Toaster.getAppContext(),
                Toaster.getAppContext().getString(resourceId), Toast.LENGTH_SHORT).dismiss();
    }
    
    /**
     * Cached from VApplication on first use so the helpers that take no context still have one.
     */
    private static Context getAppContext() {
        if(appContext == null){
            appContext = VApplication.getAppContext();
        }   
        return appContext;
    }
}
