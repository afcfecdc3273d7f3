/*
 * Small draggable handle drawn as one horizontal stroke in its own overlay window. It is paired
 * with a PushView panel that it creates, then attaches and detaches along with itself. A
 * DragGestureListener takes this view's touches and the panel's, with this view as its target.
 * Most public methods forward to the panel. The view also owns the AppWidgetHost that rebuilds the
 * saved widget on each attach. attach, detach and isAttached lock on the WindowManager, so each
 * parent check and its add or remove happen together.
 */
package org.ralvoto.controller7.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.license.DragGestureListener;

public class FloatingView extends View implements WidgetCallBack{

	public static final int TOOLS_VIEW_AUTO_SCROLL_DOWN = 100011;
	public static final int TOOLS_VIEW_AUTO_SCROLL_UP = 100010;
	/**
	 * Static and not final: each construction overwrites it for all instances, with 0.85 on
	 * displays up to 640 pixels wide or 0.82 from 800, and keeps the current value for other
	 * widths.
	 */
	public static float TOOLS_VIEW_HEIGHT_SCALE = 0.8f;
	public static final float DEFAULT_AUTO_SCALE = 0.6666667f;
	public static final float STEP_SCALE = 120f / 1536f;
	public static final float FLOATING_BUTTON_HEIGHT_SCALE = 0.04375f;
	public static final float FLOATING_BUTTON_WIDTH_SCALE = 0.15f;
	public static final int STEP_DELAY = 10;
	private final String tag = "FloatingView";
	private boolean inApps = true;
	private Context context = null;
	private final RectF bounds = new RectF();
	private final Paint paint = new Paint();
	private final Path path = new Path();
    private PushView pushView = null;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private float strokeWidth = 0.0f;
    private final PointF leftPoint = new PointF();
    private final PointF rightPoint = new PointF();
    private final PointF topPoint = new PointF();
    private final PointF bottomPoint = new PointF();
    private int width = 0;
    private int height = 0;
    private AppWidgetHost widgetHost = null;
    private AppWidgetManager widgetManager = null;
    private DragGestureListener touchHandler = null;
	/**
	 * Paint alpha on a 0..255 scale; 0xB2 (178) equals what setAlpha(0.7f) stores.
	 */
	private int alpha = 0xB2;
	private boolean launcherRunningTop = false;
    private boolean locked = false;
    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        int displayWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        if(displayWidth <= 640){
        	TOOLS_VIEW_HEIGHT_SCALE = 0.85f;
        }else if(displayWidth >= 800){
        	TOOLS_VIEW_HEIGHT_SCALE = 0.82f;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAlpha(alpha);

        // Sizes derive from the short screen side: on 1080 pixels the stroke is 23.625 wide and
        // the handle 162 by 47.
        final int width = AppSettings.getMinScreenSide(this.context);
        strokeWidth = width * 0.021875f;
        this.width = (int)(width * FLOATING_BUTTON_WIDTH_SCALE);
        this.height = (int)(width * FLOATING_BUTTON_HEIGHT_SCALE);

        final float midHeight = this.height / 2.0f;
        final float midWidth = this.width / 2.0f;

        bounds.set(0.0f, 0.0f, this.width, this.height);

        //背景view两端线的位置
        leftPoint.set(strokeWidth, midHeight);
        // Ends are inset by a full stroke width so the round caps, which reach half a stroke past
        // each end, stay inside the handle.
        rightPoint.set(this.width - strokeWidth, midHeight);
        topPoint.set(midWidth, strokeWidth);
        bottomPoint.set(midWidth, this.height - strokeWidth);

        paint.setStrokeWidth(strokeWidth);

        // Not focusable, so keys stay with the window below, and not touch-modal, so touches
        // outside this small window pass to windows behind it.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.width = (int)(AppSettings.getMinScreenSide(this.context) * FLOATING_BUTTON_WIDTH_SCALE);
        layoutParams.height = (int)(AppSettings.getMinScreenSide(this.context) * FLOATING_BUTTON_HEIGHT_SCALE);
        layoutParams.x = 0;
        // One handle height above the long screen side, e.g. 1920 - 47 = 1873 on a 1080x1920
        // screen.
        layoutParams.y = AppSettings.getMaxScreenSide(this.context)- (int)(AppSettings.getMinScreenSide(this.context) * FLOATING_BUTTON_HEIGHT_SCALE);

        //floating withdraw view.
        pushView = (PushView) (View.inflate(this.context, R.layout.control_center_tracking, null));
        pushView.init();
        pushView.setFloatingView(this);
        
        touchHandler = new DragGestureListener(this.context);
        touchHandler.setFloatingView(this);
        // The same listener serves this view's onTouchEvent and the panel bound here.
        touchHandler.bindDragHandle(pushView);

        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        
        widgetHost = new AppWidgetHost(this.context, 0x400);
        widgetManager = AppWidgetManager.getInstance(this.context);
    }
    
    @Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The saved widget is rebuilt on every attach, and the panel's widget callback points back
		// at this view.
		if(AppSettings.isWidgetOpen(context)){
			loadWidget(AppSettings.getWidgetId(context));
		}
		pushView.setOnWidgetCallBack(this);
	}
    
    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	// onAttachedToWindow starts it again with the saved widget.
    	widgetHost.stopListening();
    }

    @Override
    public void onDraw(Canvas canvas) {
    	// Re-applied on each draw because setAlpha only stores the value and invalidates.
    	paint.setAlpha(alpha);

        path.reset();
        // Only the left-to-right line is drawn; with stroke style and round caps it shows as a
        // rounded bar.
        path.moveTo(leftPoint.x, leftPoint.y);
        path.lineTo(rightPoint.x, rightPoint.y);
   		canvas.drawPath(path, paint);
    }

    public void attach() {
    	// The parent check stops a second attach from calling addView twice; unlocked starts with
    	// alpha 0, locked at 0.7.
    	synchronized (windowManager) {
    		if (getParent() == null) {
    			if(!this.locked){
    				setAlpha(0.0f);
    			}else{
    				setAlpha(0.7f);
    			}
    			try{
    				// An addView failure is only printed, and the panel is attached anyway.
    				windowManager.addView(this, layoutParams);
    			}catch (Exception e) {
					e.printStackTrace();
				}
    			if (pushView != null) {
    				pushView.attach();
    			}

    		}

    	}

    }

    public void detach() {
    	synchronized (windowManager) {
    		// Removes only while attached, so repeated detach calls do nothing.
    		if (getParent() != null) {
    			try{
    				windowManager.removeView(this);
    			}catch (Exception e) {
					e.printStackTrace();
				}
    			if (pushView != null) {
    				pushView.detach();
    			}
    		}
    	}
    }

    public boolean isAttached() {
    	boolean attached = false;

    	synchronized (windowManager) {
    		attached = getParent() != null;
    	}

    	return attached;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The drag listener sees each event first; events it does not consume get default View
        // handling.
        if (touchHandler.handleTouch(event)) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    public WindowManager.LayoutParams getWindowParams() {
        // Returns the panel's window params, not this handle's.
        return pushView.getLayoutParams();
    }
    
    /**
     * 设置亮度
     * @param brightness
     */
    public void updateLight(float brightness) {
    	// Sets a 0..1 window brightness override on the panel's window and applies it with
    	// updateViewLayout.
    	WindowManager.LayoutParams lay = pushView.getLayoutParams();
    	lay.screenBrightness = brightness;
    	if (pushView != null) {
    		pushView.getWindowManager().updateViewLayout(pushView, lay);
    	}
    }
    
    public void addWidget(AppWidgetHostView widget,ComponentName name){
    	pushView.addWidget(widget,name);
    }
    
    public void removeWidget(){
    	pushView.removeWidget();
    }

    /**
     * 初始化widget
     */
    public void loadWidget(int appWidgetId){
    	AppWidgetProviderInfo info = null;
    	// -1 means no widget, and an id with no provider info adds nothing; listening starts only
    	// once a view has been created for the id.
    	if(appWidgetId != -1){
    		info = widgetManager.getAppWidgetInfo(appWidgetId);
    		if(info != null){
    			AppWidgetHostView hostView = widgetHost.createView(context, appWidgetId, info);
    			widgetHost.startListening();
    			addWidget(hostView,info.provider);
    		}
    	}
    }

    public void refreshWallpaper() {
    	if(pushView != null){
    		pushView.refreshWallpaper();
    	}
    }
    
    public void setVolume(){
    	pushView.setVolume();
    }
    
    @Override
	public void callBack() {
    	if(pushView != null){
    		// Reached from the panel through the callback set in onAttachedToWindow.
    		pushView.scrollToDest(false);
    	}
	}

	@Override
	public void setAlpha(float alpha) {
		// Overrides View.setAlpha without calling super, so only the stroke's paint alpha changes,
		// e.g. 0.7f gives 178.
		this.alpha = (int)(alpha * 0xFF);
		invalidate();
	}
	
	public void setInApps(boolean inApps) {
		this.inApps = inApps;
	}
	
	public boolean getInApps(){
		return inApps;
	}

	/**
	 * 返回 ControllerCenter 的整体高度
	 * @return
	 */
	public int getControllerCenterHeight(){
		return pushView.getPushContentHeight();
	}

	public void setIsLauncherRunningTop(boolean launcherRunningTop){
		this.launcherRunningTop = launcherRunningTop;
	}

	public boolean isLauncherRunningTop(){
		return this.launcherRunningTop;
	}

	public void setIsLocked(boolean locked){
		this.locked = locked;
	}

	public boolean isLocked(){
		return this.locked;
	}
	/** 模糊背景 */
	public void blurBg() {
	    if (pushView != null) {
	      pushView.blurBg();
	    }
	  }


 
	
}
