package ice.editor.photoeditor;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Keeps the application context for the static helpers and sets up the image loader that every
 * screen displays its images with.
 */
public class MyApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(appContext)
                .defaultDisplayImageOptions(getBasicDisplayOptionsBuilder().build()).build());
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static DisplayImageOptions.Builder getBasicDisplayOptionsBuilder() {
        return new DisplayImageOptions.Builder().cacheInMemory(true);
    }
}
