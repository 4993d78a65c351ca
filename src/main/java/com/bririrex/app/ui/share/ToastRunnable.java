/*
 * Runs on the UI thread to show text through the single Toast that Toaster keeps, creating that
 * Toast on first use with the given context and duration.
 */
package com.bririrex.app.ui.share;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
            final Context context;
			final String message;
			final int duration;
            

        	ToastRunnable(Context contextModel,String messageModel,int dur)
        	{
        		context=contextModel;
        		message=messageModel;
        		duration=dur;
        	}
			@Override
			public void run() {
			        // Later runs reuse the existing Toast and only change its text, so the context
			        // and duration of the first run stay in effect.
			        if(Toaster.instance.toast==null){
			        	Toaster.instance.toast = Toast.makeText(context, message, duration);
			        }
			        Toaster.instance.toast.setText(message);
			        Toaster.instance.toast.show();
			}
}
