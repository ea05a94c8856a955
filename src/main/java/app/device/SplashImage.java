package app.device;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class SplashImage {

    public static SplashImage instance;
    public ImageView imageView;

    public static SplashImage getInstance(){
        if(instance == null){
            synchronized (SplashImage.class) {
                if (instance == null) {
                    instance = new SplashImage();
                }
            }
        }
        return instance;
    }

    public static ImageView getImageView(SplashImage splashImage){
        return splashImage.imageView;
    }

    //显示图片
    public void showImage(Activity activity, String path){
        try{
            imageView = new ImageView(activity);
            imageView.setImageResource(getResourceId(activity, path));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            activity.addContentView(imageView, new WindowManager.LayoutParams(-1, -1));
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    //隐藏图片
    public void hideImage(final Activity activity){
        try{
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(getImageView(SplashImage.this) != null){
                        getImageView(SplashImage.this).setVisibility(View.GONE);
                    }
                }
            });
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    public final int getResourceId(Context mContext,String resourceName) {
        String[] nameParts = resourceName.split("\\.");

        return findResourceId(mContext, nameParts[2], nameParts[1]);
    }

    public final int findResourceId(Context mContext,String idName, String defType) {
        int resourceId = 0;

        try {
            resourceId = mContext.getResources().getIdentifier(idName, defType, mContext.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resourceId;
    }
}
