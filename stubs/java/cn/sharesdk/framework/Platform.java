package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the share SDK's platform (a share service, not rebuilt): one target the app can
 * share a web page or a picture to. share() hands it to the platform's client app on the phone
 * with an ACTION_SEND intent.
 */
public abstract class Platform {

    /** What is shared; shareType 4 is a web page (url plus title and text), else imagePath's picture. */
    public static class ShareParams {
        public String title;
        public String text;
        public int shareType;
        public String url;
        public String imagePath;
    }

    protected final Context context;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    /** The package of the client app that receives the share. */
    protected abstract String getClientPackage();

    public void share(ShareParams params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(getClientPackage());
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        intent.putExtra(Intent.EXTRA_TEXT, params.shareType == 4 && params.url != null
                ? params.text + " " + params.url : params.text);
        // other than a web page, the picture at imagePath (a file Uri's encoded path) is shared
        if (params.shareType != 4 && params.imagePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + params.imagePath));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
