/*
 * Floating panel added as a system overlay window that slides into view and back out. init builds
 * the window parameters, and windowParams and attachParams are the same object because
 * getLayoutParams returns attachParams. attach and detach add and remove the window through the
 * WindowManager. scrollToDest sets a distance that animateScroll consumes one step per ANIMATE_UP
 * or ANIMATE_DOWN message from PushMessageHandler, and the same handler resizes the window when
 * addNoti or removeNoti shows or hides the guide notification area. ConfigChangeReceiver and
 * PushMessageHandler read and write the package-private fields windowParams, orientation,
 * panelHeight, step and notiLayout directly.
 */
package org.ralvoto.controller7.widget;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import mobi.ralvoto.guide.data.GuideDataSource;
import mobi.ralvoto.guide.loader.GuideView;
import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.controller7.ControllerWindow;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.uihelper.BlurUtils;
import org.ralvoto.uihelper.prefs.PrefsUtils;
import org.ralvoto.uihelper.widget.HandleView;

public class PushView extends RelativeLayout {

    // states
    WindowManager.LayoutParams windowParams = null;
    /**
     * Fetched in init; attach also synchronizes on this object.
     */
    WindowManager windowManager = null;
    /**
     * The window's only layout params. getLayoutParams returns this object, so windowParams is the
     * same instance and any change to its y or height applies on the next updateViewLayout.
     */
    private final WindowManager.LayoutParams attachParams = new WindowManager.LayoutParams();
    private FloatingView floatingView = null;
    /**
     * Last orientation recorded by ConfigChangeReceiver.
     */
    int orientation = Configuration.ORIENTATION_UNDEFINED;
    private ConfigChangeReceiver configReceiver = null;
    // scroll relative
    int panelHeight;
    /**
     * Pixels moved per animation message, the short screen side times STEP_SCALE;
     * PushMessageHandler also uses it to adjust panelHeight and y.
     */
    int step;
    /**
     * Pixels left in the current slide. scrollToDest sets it, animateScroll lowers it by step per
     * message, and it ends at zero or below.
     */
    private int scrollDistance;
    // layouts
    private ControolCenterLayout widgetCenterLayout;
    private RelativeLayout pushContentLayout;
    LinearLayout notiLayout;
    /**
     * Keeps addNoti and removeNoti from posting their message twice in a row.
     */
    private boolean notiAdded = false;
    private RelativeLayout notiContainer;
    private HandleView handleButton;
    private ScrollView scrollLayout;
    private ControolCenterLayout centerLayout;
    // configs
    private int scrollPadding = 0;
    // handler
    static final int msgNotiShow = 110;
    /**
     * msgNotiShow and msgNotiHide must differ from PushMessageHandler's ANIMATE_UP and
     * ANIMATE_DOWN codes.
     */
    static final int msgNotiHide = 112;
    /**
     * Both rectangles are reset in each onDraw and reused across draws.
     */
    private final Rect blurSrcRect = new Rect();
    private final Rect blurDstRect = new Rect();
    private boolean blurEnabled = false;

    final Context context;
    /**
     * The field initializer runs before the constructor body, so the handler already exists when
     * init is called.
     */
    private final PushMessageHandler messageHandler = new PushMessageHandler(this, this);

    public PushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // init runs inside the constructor, before onFinishInflate.
        init();
    }

    public void init() {
        widgetCenterLayout = (ControolCenterLayout) findViewById(R.id.center_layout);
        notiLayout = (LinearLayout) findViewById(R.id.noti_layout);
        pushContentLayout = (RelativeLayout) findViewById(R.id.push_content_layout);

        attachParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        attachParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // System-level overlay type, so the panel is added through WindowManager rather than shown
        // inside an Activity.
        attachParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        attachParams.format = PixelFormat.TRANSLUCENT;
        // WATCH_OUTSIDE_TOUCH is what makes onTouchEvent receive ACTION_OUTSIDE, and
        // NOT_TOUCH_MODAL lets touches outside the panel reach the windows below.
        attachParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        // The start y equals the long screen side, the same value scrollToDest(false) slides
        // toward.
        attachParams.y = AppSettings.getMaxScreenSide(context);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowParams = getLayoutParams();
        scrollPadding = getResources().getDimensionPixelOffset(R.dimen.ad_scroll_padding);

        // Initial window height, the long side times TOOLS_VIEW_HEIGHT_SCALE; msgNotiHide restores
        // exactly this value.
        panelHeight = (int) (AppSettings.getMaxScreenSide(context) * FloatingView.TOOLS_VIEW_HEIGHT_SCALE);
        attachParams.height = panelHeight;
        step = (int) (AppSettings.getMinScreenSide(context) * FloatingView.STEP_SCALE);

        // The first slide covers the whole panel height.
        scrollDistance = panelHeight;

        // register ConfigChangeReceiver
        configReceiver = new ConfigChangeReceiver(this);
        context.registerReceiver(configReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));

        // The view is not attached yet at this point, so this only sets the background or
        // invalidates.
        refreshWallpaper();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((ToolsView) findViewById(R.id.tools)).setPushView(this);
        handleButton = (HandleView) findViewById(R.id.drag_button);
        handleButton.setHandleColor(Color.rgb(110, 110, 110));

        scrollLayout = (ScrollView) findViewById(R.id.scroll_layout);
        centerLayout = (ControolCenterLayout) findViewById(R.id.center_layout);

        // Treats the dimension as a size on a 960-pixel long side and scales it proportionally: a
        // 300-pixel value on a 1920 side becomes 600.
        int height = (int) (context.getResources().getDimensionPixelOffset(R.dimen.center_layout_height) / 960.0
                * AppSettings.getMaxScreenSide(context));

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
        param.height = height;
        centerLayout.setLayoutParams(param);
    }

    // moves the window one step towards its destination, the next step follows by message
    void animateScroll(final boolean scrollTo) {
        // Each call moves at most one step and posts the next message until the distance is used
        // up. With scrollDistance 800 and step 300, y moves 300, then 300, then the remaining 200
        // (leaving -100), and the next message runs a finishing branch. Nothing happens while
        // detached, which also ends the chain.
        if (getParent() != null) {
            if (scrollDistance > step) {
                if (scrollTo) {
                    windowParams.y -= step;
                    windowManager.updateViewLayout(this, windowParams);
                    scrollDistance -= step;
                    messageHandler.sendEmptyMessageDelayed(PushViewMessageHandler.ANIMATE_UP, FloatingView.STEP_DELAY);
                } else {
                    windowParams.y += step;
                    windowManager.updateViewLayout(this, windowParams);
                    scrollDistance -= step;
                    messageHandler.sendEmptyMessageDelayed(PushViewMessageHandler.ANIMATE_DOWN, FloatingView.STEP_DELAY);
                }
            } else if (scrollDistance > 0) {
                if (scrollTo) {
                    windowParams.y -= scrollDistance;
                    windowManager.updateViewLayout(this, windowParams);
                    // Subtracting the full step drives the distance to zero or below, so the next
                    // message finishes the slide.
                    scrollDistance -= step;
                    messageHandler.sendEmptyMessageDelayed(PushViewMessageHandler.ANIMATE_UP, FloatingView.STEP_DELAY);
                } else {
                    windowParams.y += scrollDistance;
                    windowManager.updateViewLayout(this, windowParams);
                    scrollDistance -= step;
                    messageHandler.sendEmptyMessageDelayed(PushViewMessageHandler.ANIMATE_DOWN, FloatingView.STEP_DELAY);
                }
            } else if (!scrollTo) {
                setVisibility(View.GONE);
                // floatingView must be set through setFloatingView before a slide-out completes.
                if (floatingView.isLocked()) {
                    floatingView.setAlpha(0.7f);
                }
                scrollDistance = panelHeight;
            } else {
                widgetCenterLayout.setNoneText();

                if (AppSettings.getMinScreenSide(context) != 240) {
                    windowParams.y = (int) (windowParams.y * FloatingView.TOOLS_VIEW_HEIGHT_SCALE);
                }
                windowManager.updateViewLayout(this, windowParams);
            }
        }
    }

    /**
     * Starts a slide from the current y, toward the shown position when to is true and otherwise
     * toward the long screen side.
     */
    public void scrollToDest(boolean to) {
        if (getParent() == null) {
            return;
        }
        int fromY = windowParams.y;
        final int toY;
        // Refreshes the brightness control before every slide, in either direction.
        centerLayout.updateBrightness();
        if (to) {
            // The shown y sits panelHeight plus the status bar above the long side: 1920 − 1000 −
            // 50 = 870, so a start at 1920 gives a distance of 1050. A start already above 870
            // gives a negative distance, and animateScroll goes straight to its finishing branch.
            toY = AppSettings.getMaxScreenSide(context) - panelHeight - AppSettings.getStatusBarHeight();
            scrollDistance = fromY - toY;
            animateScroll(true);
        } else {
            toY = AppSettings.getMaxScreenSide(getContext());
            scrollDistance = toY - fromY;
            animateScroll(false);
        }
    }

    public void setFloatingView(FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up, and only the down event slides the panel out; all
        // other keys go to the normal dispatch.
        boolean res = true;
        final boolean down = (event.getAction() == KeyEvent.ACTION_DOWN);
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (down) {
                    scrollToDest(false);
                }
                break;
            default:
                res = super.dispatchKeyEvent(event);
                break;
        }
        return res;
    }

    @Override
    protected void onAttachedToWindow() {
        // Exceptions from the default attach handling are printed and swallowed.
        try {
            super.onAttachedToWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Updates the background; when attached, it also removes the window at once and adds it again
     * through attach with the current attachParams.
     */
    public void refreshWallpaper() {
        blurBg();

        if (getParent() != null) {
            windowManager.removeViewImmediate(this);
            attach();
        }
    }

    public HandleView getHandleButton() {
        return this.handleButton;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside touches arrive because of FLAG_WATCH_OUTSIDE_TOUCH and slide the panel out; the
        // event still goes to the default handling.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            scrollToDest(false);
        }

        return super.onTouchEvent(event);
    }

    public void attach() {
        // Adds the window only when the view is not already attached, so repeated calls have no
        // effect. An add that throws is printed and leaves the view detached.
        synchronized (windowManager) {
            if (this.getParent() == null) {
                try {
                    windowManager.addView(this, attachParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Removes the window when attached and hides the view. A removal that throws is printed, and
     * the view is still set to GONE.
     */
    public void detach() {
        synchronized (this) {
            if (this.getParent() != null) {
                try {
                    windowManager.removeView(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                setVisibility(GONE);
            }
        }
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return attachParams;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public void addWidget(AppWidgetHostView appWidgetHostView, ComponentName componentName) {
        widgetCenterLayout.addWidget(appWidgetHostView, componentName);
    }

    public void removeWidget() {
        widgetCenterLayout.removeWidget();
    }

    public void setVolume() {
        widgetCenterLayout.setVolumeProgress();
    }

    /**
     * The listener and container are refreshed on each call, but the container is inserted and
     * msgNotiShow posted only when no notification is already shown.
     */
    public void addNoti() {
        GuideView guide = GuideView.getInstance(context);
        guide.setListener(new NotiListener(this));
        notiContainer = (RelativeLayout) guide.getRootView();
        if (!notiAdded) {
            notiAdded = true;
            notiLayout.setVisibility(VISIBLE);
            notiLayout.addView(notiContainer);

            scrollLayout.setPadding(0, 0, 0, scrollPadding);
            // The handler resizes the window later, reading notiLayout's height when the message
            // runs.
            messageHandler.sendEmptyMessage(msgNotiShow);
        }
    }

    public void removeNoti() {
        if (notiAdded) {
            notiAdded = false;
            notiLayout.removeView(notiContainer);
            notiLayout.setVisibility(GONE);

            // Resets the window height and y through the handler.
            messageHandler.sendEmptyMessage(msgNotiHide);
        }
    }

    public boolean needAddNoti() {
        return GuideDataSource.getInstance(context).shouldShowGuide();
    }

    public void setOnWidgetCallBack(WidgetCallBack callBack) {
        widgetCenterLayout.setOnWidgetCallBack(callBack);
    }

    /**
     * On a short side of at least 720 pixels, the center layout gives up or regains the
     * notification height: 600 with a 200 notification becomes 400 when added. Smaller screens
     * toggle the scroll padding instead.
     */
    public void setLayoutHeight(boolean added) {
        if (AppSettings.getMinScreenSide(context) >= 720) {
            int notiLayoutHeight = notiLayout.getHeight();
            int centerLayoutHeight = centerLayout.getHeight();

            if (added) {
                RelativeLayout.LayoutParams centerParams = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
                centerParams.height = centerLayoutHeight - notiLayoutHeight;
                centerLayout.setLayoutParams(centerParams);
            } else {
                RelativeLayout.LayoutParams centerParams = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
                centerParams.height = notiLayoutHeight + centerLayoutHeight;
                centerLayout.setLayoutParams(centerParams);
            }
        } else {
            if (added) {
                scrollLayout.setPadding(0, 0, 0, scrollPadding);
            } else {
                scrollLayout.setPadding(0, 0, 0, 0);
            }
        }

    }

    public int getStep() {
        return step;
    }

    public boolean isNotiViewAdded() {
        return notiAdded;
    }

    /**
     * Returns the content layout's current height in pixels.
     */
    public int getPushContentHeight() {
        return pushContentLayout.getHeight();
    }

    private final Paint bitmapPaint = new Paint();
    private final Paint tintPaint = new Paint();

    /**
     * With blur off, the wallpaper drawable becomes the background; with blur on, a redraw lets
     * onDraw paint the blurred bitmap.
     */
    public void blurBg() {
        if (PrefsUtils.getBoolean(context, "key_blur_effect", false) == false) {
            Drawable wallpaper = ControllerWindow.getInstance(context).getWallpaper();
            this.setBackgroundDrawable(wallpaper);
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints the blurred bitmap and a tint behind the children only while the blur preference
        // is on; a null bitmap adds nothing.
        if (PrefsUtils.getBoolean(context, "key_blur_effect", false) == true) {
            Bitmap bitmap = BlurUtils.getBlurBitmap();

            final int width = getWidth();
            final int height = getHeight();
            final int left = getScrollX();
            final int right = left + width;
            final int top = getScrollY();
            final int bottom = top + height;

            blurEnabled = PrefsUtils.getBoolean(context, "key_blur_effect", false);
            if (blurEnabled) {

                int[] location = new int[2];
                this.getLocationOnScreen(location);

                // source: the part of the screen sized bitmap behind this panel at the bottom of the screen
                blurSrcRect.set(0, AppSettings.getMaxScreenSide(context) - getHeight(), AppSettings.getMinScreenSide(context), AppSettings.getMaxScreenSide(context));
                // The destination is the view's visible area, shifted by its scroll offset.
                blurDstRect.set(left, top, right, bottom);
            }

            tintPaint.setColor(BlurUtils.getBlurColor());
            // Alpha 80 of 255 keeps the tint at about 31 percent strength.
            tintPaint.setAlpha(80);

            if (AppSettings.isCustomWallpaperEnabled(context)) {
                if (bitmap != null) {
                    // With a custom wallpaper, the bitmap is drawn unscaled at the view's origin.
                    canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
                    canvas.drawRect(blurDstRect, tintPaint);
                }
            } else {
                if (bitmap != null) {
                    // Otherwise the bottom strip of the screen-sized bitmap is scaled into the
                    // view's area.
                    canvas.drawBitmap(bitmap, blurSrcRect, blurDstRect, bitmapPaint);
                    canvas.drawRect(blurDstRect, tintPaint);
                }
            }

        }
        // The default drawing and the children are painted after the blur, on top of it.
        super.onDraw(canvas);
    }
}
