/*
 * Process-wide singleton that owns the floating controller view and its background. attachWindow
 * creates and shows the view, loads the background and registers receivers for lock-screen,
 * launcher-state, wallpaper-refresh and package broadcasts; detachWindow undoes this. The
 * background is the default colour, the system wallpaper, or a saved custom image cropped of
 * transparent margins, and loadWallpaper may start an asynchronous blur whose BlurCallback later
 * tells the view to apply it. wallpaperDrawable and lastBitmap cache the last result so reloading
 * the same bitmap does not restart the blur.
 */
package org.ralvoto.controller7;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Arrays;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.widget.FloatingView;
import org.ralvoto.uihelper.BlurUtils;
import org.ralvoto.uihelper.prefs.PrefsUtils;

public final class ControllerWindow {

    private static ControllerWindow instance = null;
    /**
     * Alpha out of 255, applied to both the default and the custom background.
     */
    private final int alpha = 244;//透明度
    Context context = null;
    FloatingView floatingView = null;
    private Drawable wallpaperDrawable = null;//背景图片
    private ScreenReceiver screenReceiver;//监听锁屏和桌面启动的接收器
    private PackageReceiver packageReceiver = null;//监听应用安装和删除的接收器
    /**
     * Scratch space for one sampled row or column; the scan reads at most 512 pixels into it.
     */
    private static int[] pixelBuffer = new int[513];
    private Bitmap lastBitmap = null;

    private ControllerWindow(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ControllerWindow getInstance(Context context) {
        if (instance == null) {
            instance = new ControllerWindow(context);
        }
        return instance;
    }

    /**
     * Each call registers a new pair of receivers, so detachWindow must run between two calls,
     * since it unregisters only the latest pair.
     */
    public final void attachWindow() {
        if (floatingView == null) {
            floatingView = new FloatingView(this.context);
        }
        // When the setting is off the view stays hidden here until ScreenReceiver attaches it for
        // the launcher or lock screen.
        if ((AppSettings.isShownInApps(this.context)) && (floatingView != null)) {
            floatingView.attach();
        }

        refreshAll();

        IntentFilter filter = new IntentFilter();
        filter.addAction("mobil.ralvoto.launcher.screenlocker.SCREENLOCK");
        filter.addAction("org.ralvoto.dial.SEND_SCREEN_LOCK");
        filter.addAction("mobil.ralvoto.launcher.screenlocker.REFRESH_CUSTOM_WALLPAPER");//刷新自定义壁纸
        filter.addAction("org.ralvoto.action.LAUNCHER_STATE");

        screenReceiver = new ScreenReceiver(this);
        this.context.registerReceiver(screenReceiver, filter);

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package URI, so without this data scheme the filter matches
        // none of them.
        packageFilter.addDataScheme("package");

        packageReceiver = new PackageReceiver(this);
        this.context.registerReceiver(packageReceiver, packageFilter);
    }

    public final void detachWindow() {
        if (floatingView != null) {
            floatingView.detach();
        }

        // Both receivers are registered together, so screenReceiver alone tells whether both need
        // unregistering; clearing the fields makes a second detach do nothing.
        if (screenReceiver != null) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
            context.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    public final void setLightLevel(float value) {
        if (floatingView != null) {
            floatingView.updateLight(value);
        }
    }

    public final void removeWidget() {
        if (floatingView != null) {
            floatingView.removeWidget();
        }
    }


    public final void addWidget(AppWidgetHostView host, ComponentName comp) {
        if (floatingView != null) {
            floatingView.addWidget(host, comp);
        }
    }

    public final FloatingView getFloatingView() {
        return floatingView;
    }

    /**
     * Uses the default background when neither a custom image nor blur is enabled; otherwise
     * returns the cached drawable, loading it on first use.
     */
    public final Drawable getWallpaper() {
    	//判断是否是自定义壁纸或者使用高斯模糊，如果不是的话就加载default的图片
        if (((!AppSettings.isCustomWallpaperEnabled(context)) 
        		&& (!PrefsUtils.getBoolean(context, "key_blur_effect", false)))) {
            return getDefaultWallpaper();
        }
        if (wallpaperDrawable == null) {
            return loadWallpaper();
        }
        return wallpaperDrawable;
    }

    /**
     * Picks the drawable, turns it into a bitmap, and blurs it only when blur is enabled and
     * either the bitmap is new or BlurUtils does not report the last blur as done.
     */
    public final Drawable loadWallpaper() {
        if (AppSettings.isCustomWallpaperEnabled(this.context)) {
            try {
                wallpaperDrawable = loadWallpaperFromFile();
            } catch (Exception e) {
                wallpaperDrawable = getDefaultWallpaper();
            }
        } else {
            wallpaperDrawable = getDefaultWallpaper();
        }//get bitmap
        Bitmap bitmap = null;
        if ((wallpaperDrawable instanceof BitmapDrawable)) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) wallpaperDrawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            Drawable drawable = wallpaperDrawable;
            // A drawable without intrinsic size, such as a colour drawable, is drawn at 200 by
            // 400.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 400;
            int opacityConfig = drawable.getOpacity();

            // Only opaque drawables get the alpha-less 565 format.
            bitmap = Bitmap.createBitmap(w,
                    h,
                    opacityConfig != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }

        boolean enableBlur;
        // The check is by reference: a new bitmap resets BlurUtils and forces a blur, while the
        // same bitmap keeps the earlier result. A non-bitmap drawable gets a fresh bitmap each
        // call, so it always counts as new.
        if (bitmap != lastBitmap) {
            lastBitmap = bitmap;
            BlurUtils.reset();
            enableBlur = true;
        } else {
            enableBlur = false;
        }

        if ((PrefsUtils.getBoolean(this.context, "key_blur_effect", false)) && (enableBlur || !BlurUtils.isBlurred())) {
            // BlurCallback applies the finished blur to floatingView.
            BlurUtils.blur(bitmap, AppSettings.getMinScreenSide(context),
                    AppSettings.getMaxScreenSide(context), new BlurCallback(this));//模糊处理背景图片
        }
        return wallpaperDrawable;
    }

    public final void refreshAll() {
        loadWallpaper();
        if (floatingView != null) {
            floatingView.refreshWallpaper();
        }
    }

    /**
     * Reads the saved custom wallpaper and crops a transparent margin found by sampling rows and
     * columns. A missing file, or one that cannot be decoded, yields the default wallpaper.
     */
    private Drawable loadWallpaperFromFile() {
        Bitmap bitmap = null;
        FileInputStream is = null;
        int paddingLeft = 0;
        int paddingTop = 0;
        Drawable d = null;
        try {
            is = context.openFileInput("controller_wallpaper.png");
            bitmap = BitmapFactory.decodeStream(is);//通过输入流来转成bitmap对象
            is.close();
        } catch (FileNotFoundException e) {
           return getDefaultWallpaper();
        } catch (OutOfMemoryError e) {
            // A collection is requested and bitmap stays null, so the default background is chosen
            // below.
            System.gc();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            d = getDefaultWallpaper();
        } else {
        	//获取图片的像素，找到内容，并去除透明边界
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Rows are sampled every quarter height from h/4: for h 1920, step is 480 and rows
            // 480, 960 and 1440 are read; for h under 4, h >> 2 is 0 and step 1, so every row is
            // read.
            int step = Math.max(h >> 2, 1);
            // Only the first 512 pixels of each row are read, matching the buffer.
            int width = w < 512 ? w : 512;
            int left = w;
            int top = h;

            for (int y = h >> 2; y < h; y += step) {
                Arrays.fill(pixelBuffer, 0);
                bitmap.getPixels(pixelBuffer, 0, w, 0, y, width, 1);

                for (int x = 0; x < width; x++) {
                    //取像素的alpha值
                    int pixelAlpha = pixelBuffer[x] >> 24 & 0xff;
                    if (pixelAlpha <= 0) {
                        continue;
                    }

                    // left keeps the smallest first non-transparent column over all sampled rows.
                    // A row with no visible pixel leaves it unchanged.
                    if (left >= x) {
                        left = x;
                    }
                    break;
                }
            }

            step = Math.max(w >> 2, 1);
            width = h < 512 ? h : 512;
            // Same sampling along columns at quarter widths, reading the first 512 pixels down
            // each with stride 1; top ends as the smallest first visible row.
            for (int x = w >> 2; x < w; x += step) {
                Arrays.fill(pixelBuffer, 0);
                bitmap.getPixels(pixelBuffer, 0, 1, x, 0, 1, width);

                for (int y = 0; y < width; y++) {
                    //取像素的alpha值
                    int pixelAlpha = pixelBuffer[y] >> 24 & 0xff;
                    if (pixelAlpha <= 0) {
                        continue;
                    }

                    if (top >= y) {
                        top = y;
                    }
                    break;
                }
            }

            // Crops only when a margin exceeds 10 pixels, and trims the same amount from both
            // opposite sides. For example, 1080 by 1920 with left 40 and top 0 becomes 1000 by
            // 1920.
            if ((left > 10) || (top > 10)) {
                // Both values are applied together, so with left 40 and top 5 a 1080 by 1920 image
                // also loses five rows at top and bottom and becomes 1000 by 1910.
                paddingLeft = left;
                paddingTop = top;
                bitmap = Bitmap.createBitmap(bitmap, paddingLeft, paddingTop, w - (paddingLeft << 1), h - (paddingTop << 1));
            }

            if (bitmap != null) {
                d = new BitmapDrawable(bitmap);
                d.setAlpha(alpha);
            } else {
                d = getDefaultWallpaper();
            }

        }
        return d;
    }

    /**
     * The system wallpaper is used only when the full-version tag and blur are both on; otherwise
     * the controller_bg colour with the window alpha.
     */
    private Drawable getDefaultWallpaper() {
        Drawable d = null;
        boolean isFullVersion = AppSettings.isFullVersionTagged(context);
        if ((isFullVersion) && (PrefsUtils.getBoolean(context, "key_blur_effect", false))) {
            d = WallpaperManager.getInstance(context).getDrawable();
        } else {
            d = context.getResources().getDrawable(R.color.controller_bg);
            d.setAlpha(this.alpha);
        }
        return d;
    }

    public static void release() {
    }

    public final void reloadWallpaper() {
        loadWallpaper();
    }

    /**
     * Changes the view only when its attached state differs, so repeated calls with the same value
     * do nothing.
     */
    public final void setAttached(boolean isAttached) {
        if (isAttached) {
            if ((floatingView != null) && (!floatingView.isAttached())) {
                floatingView.attach();
            }

        } else if ((floatingView != null) && (floatingView.isAttached())) {
            floatingView.detach();
        }
    }


    public final int getCenterHeight() {
        return floatingView != null ? floatingView.getControllerCenterHeight() : 0;
    }
}
