/*
 * Panel body of the control center: a brightness slider with an auto-mode toggle icon, a music
 * volume slider, and one slot for a hosted app widget that swaps with a placeholder text.
 * onFinishInflate looks up the children and caches the resolver and audio manager, and other
 * methods depend on those fields. Slider moves write straight to the system settings and the music
 * stream. showControlCenter, setVolumeProgress and updateBrightness read the current system values
 * back into the sliders. Taps on the content area or placeholder go to the registered
 * WidgetCallBack, then post a delayed message to the handler.
 */
package org.ralvoto.controller7.widget;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.controller7.ControllerApp;
import org.ralvoto.controller7.license.AppSettings;

public class ControolCenterLayout extends LinearLayout implements
		SeekBar.OnSeekBarChangeListener, View.OnClickListener {

	/**亮度seekbar */
	private SeekBar brightnessSeek;
	/**音量seekbar */
	private SeekBar volumeSeek;

	/**
	 * Built in both constructors around this view; onClick posts message 0 to it 200 ms after a
	 * tap.
	 */
	private LayoutMessageHandler delayHandler;

	/**应用实例 */
	private ControllerApp app;

	/**承载widget的容器 */
	private WidgetLineaLayout widgetLayout;
	private TextView widgetNoneView;

	private LinearLayout volumeWidgetLayout;

	/**widget的高度 */
	private int widgetHeight;

	private ContentResolver contentResolver;

	private RelativeLayout contentLayout;

	private ImageView brightnessIcon;

	private AudioManager audioManager;

	private WidgetCallBack widgetCallBack;

	Context appContext;

	/**
	 * Internal codes for the icon state, not system setting values; getNowBrightnessLevel maps the
	 * system mode onto modeAuto or modeManual only.
	 */
	private final int modeManual = 110;
	private final int modeAuto = 111;
	private final int modeExtraOne = 112;
	private final int modeExtraTwo = 113;

	public ControolCenterLayout(Context context) {
		super(context);
		delayHandler = new SettingsHandler(this, this);
	}

	public ControolCenterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		delayHandler = new SettingsHandler(this, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		appContext = this.getContext().getApplicationContext();
		contentResolver = appContext.getContentResolver();

		brightnessSeek = (SeekBar) this.findViewById(R.id.brightness_seek);
		volumeSeek = (SeekBar) this.findViewById(R.id.volume_seek);

		volumeWidgetLayout = (LinearLayout) this
				.findViewById(R.id.volume_widget_seekbar_layout);

		widgetLayout = (WidgetLineaLayout) this.findViewById(R.id.widget_layout);
		widgetNoneView = (TextView) this.findViewById(R.id.widget_none_view);
		brightnessIcon = (ImageView) findViewById(R.id.brightness_default_icon);

		widgetNoneView.setText(getContext().getResources().getString(
				R.string.widget_none_text));

		widgetHeight = getContext().getResources().getDimensionPixelOffset(
				R.dimen.workspace_cell_height);

		contentLayout = (RelativeLayout) this
				.findViewById(R.id.controll_center_content_layout);
		// Listeners are set before the setProgress calls below, so those calls already run
		// onProgressChanged and write the read values back to the system.
		brightnessSeek.setOnSeekBarChangeListener(this);
		volumeSeek.setOnSeekBarChangeListener(this);
		widgetNoneView.setOnClickListener(this);
		contentLayout.setOnClickListener(this);
		brightnessIcon.setOnClickListener(this);
		// Must be set before setProgress below, since a progress change calls setScreenBrightness,
		// which uses app.
		app = (ControllerApp) appContext;
		// Max is raised to 255 first; with the default max of 100 a stored brightness such as 200
		// would be clamped to 100.
		brightnessSeek.setMax(0xFF);
		brightnessSeek.setProgress(getScreenBrightness());

		volumeWidgetLayout.setVisibility(View.VISIBLE);
		widgetLayout.setVisibility(View.GONE);

		audioManager = (AudioManager) getContext().getSystemService(
				Context.AUDIO_SERVICE);

		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Max before progress here too, so the current level is not clamped by the old max.
		volumeSeek.setMax(maxVolume);
		volumeSeek.setProgress(currentVolume);

		// Inflating the panel sets the system brightness mode to manual; the icon toggle can later
		// switch it to automatic.
		stopAutoBrightness(getContext());
		calculateLayoutHeight();

	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Runs for user drags and for programmatic setProgress calls alike, since fromUser is not
		// checked.
		if (seekBar == brightnessSeek) {
			setScreenBrightness(progress);
		} else if (seekBar == volumeSeek) {
			// 设置音量
			try {
				// Flag 0 changes the level without showing the system volume UI; failures are only
				// printed.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						progress, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * 设置亮度
	 *
	 * @param brightness
	 */
	public void setScreenBrightness(int brightness) {
		// Zero is replaced by the current system brightness, which getScreenBrightness keeps at 30
		// or more, so the slider's minimum never writes 0; values above 255 are clamped.
		if (brightness == 0) {
			brightness = getScreenBrightness();
		} else if (brightness > 0xFF) {
			brightness = 0xFF;
		}

		// Scaled to 0..1 for the app-level brightness, e.g. 128 becomes about 0.502, while the
		// integer 0..255 value goes to the system setting.
		float valueBright = brightness * 0.003921569f;// 1 / 255

		app.updateLight(valueBright);
		Settings.System.putInt(getContext().getApplicationContext()
						.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, brightness);

	}

	/**
	 * 获取亮度
	 *
	 * @return
	 */
	private int getScreenBrightness() {
		// 30 is returned when the setting can't be read, and smaller stored values are raised to
		// 30, e.g. 12 gives 30.
		int brightness = 0x1E;
		try {
			brightness = Settings.System.getInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS);
			if (brightness < 0x1E) {
				brightness = 0x1E;
			}
		} catch (Exception e) {
		}
		return brightness;
	}

	public void addWidget(AppWidgetHostView widget, ComponentName name) {
		if (widgetLayout != null) {
			// Any existing widget is removed first, so the slot holds at most one.
			if (widgetLayout.getChildCount() > 0) {
				widgetLayout.removeAllViews();
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, widgetHeight);
			params.gravity = Gravity.CENTER;
			widgetLayout.addView(widget, params);

			// 设定显示属性
			volumeWidgetLayout.setVisibility(View.VISIBLE);
			widgetLayout.setVisibility(View.VISIBLE);
			widgetNoneView.setVisibility(View.GONE);
		}
	}

	public void removeWidget() {
		if (widgetLayout != null && widgetLayout.getChildCount() > 0) {
			widgetLayout.removeAllViews();
		}
		// Placeholder shown and slot hidden; the volume row stays visible in both states.
		widgetNoneView.setVisibility(View.VISIBLE);
		volumeWidgetLayout.setVisibility(View.VISIBLE);
		widgetLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Re-reads the music stream range and level each time the panel is shown, since the volume can
	 * change while it is hidden.
	 */
	public void showControlCenter() {
		// 获取音量最大值
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 获取当前值
		int currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeSeek.setMax(maxVolume);
		volumeSeek.setProgress(currentVolume);
	}

	/**
	 * 设置亮度为手动模式
	 *
	 * @param context
	 */
	public static void stopAutoBrightness(Context context) {
		Settings.System.putInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/**
	 * 设置音量值
	 */
	public void setVolumeProgress() {
		// Only the level is refreshed; the max set earlier is kept.
		int currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeSeek.setProgress(currentVolume);
	}

	public void calculateLayoutHeight() {
		// Margins scale with the short side: on 1080 pixels the top margin is (int)(1080 *
		// 0.046875) = 50 and the bottom 50 * 2 / 3 = 33.
		int minside = AppSettings.getMinScreenSide(this.getContext());
		// The params object is changed in place; no setLayoutParams call follows.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) volumeWidgetLayout
				.getLayoutParams();
		int topMargin = (int) (minside * 0.046875);
		int bottomMargin = topMargin * 2 / 3;
		params.topMargin = topMargin;
		params.bottomMargin = bottomMargin;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.brightness_default_icon: {

			// Defaults hold if a read throws: mode stays manual and brightness 150, though a mode
			// already read is kept if only the brightness read fails.
			int modeNow = modeManual;
			int brightDefault = 150;
			try {
				modeNow = getNowBrightnessLevel();
				brightDefault = Settings.System.getInt(contentResolver,Settings.System.SCREEN_BRIGHTNESS);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}

			// Manual writes 150 and then turns on automatic; automatic turns manual and writes
			// back the brightness just read, so a stored 80 stays 80.
			switch (modeNow) {
			case modeManual:
			case modeExtraOne:
			case modeExtraTwo:
				setScreenBrightness(150);
				setAutoBrightness(true);
				setBrightnessImage(modeAuto);
				break;

			case modeAuto:
				setAutoBrightness(false);
				setScreenBrightness(brightDefault);
				setBrightnessImage(modeManual);
				break;


			default:
				break;
			}
		}
			break;
		case R.id.controll_center_content_layout:
		case R.id.widget_none_view: {
			// A callback must be registered through setOnWidgetCallBack before these views are
			// clicked, as it is called with no null check.
			widgetCallBack.callBack();

			delayHandler.sendEmptyMessageDelayed(0, 200);

		}
			break;
		}
	}

	public void setOnWidgetCallBack(WidgetCallBack callBack) {
		widgetCallBack = callBack;
	}

	public void setNoneText() {
		// isShown also requires every ancestor to be visible, so the text is refreshed only when
		// all of them are visible.
		if (widgetNoneView.isShown()) {
			widgetNoneView.setText(getContext().getResources().getString(
					R.string.widget_none_text));
		}
	}

	/**
	 * 0, 手动 1，自动
	 *
	 * @param isAutoMode
	 */
	private void setAutoBrightness(boolean isAutoMode) {
		ContentResolver contentResolver = appContext
				.getContentResolver();
		if (isAutoMode) {
			Settings.System.putInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		} else {
			Settings.System.putInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		}
	}

	private int getNowBrightnessLevel() throws Settings.SettingNotFoundException {
		ContentResolver contentResolver = appContext
				.getContentResolver();
		int nowMode = Settings.System.getInt(contentResolver,
				Settings.System.SCREEN_BRIGHTNESS_MODE);
		// Any mode value other than automatic counts as manual.
		if (nowMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
			return modeAuto;
		} else {
			return modeManual;
		}

	}

	private void setBrightnessImage(int brightnessMode) {
		// The extra modes share the manual icon; any other value leaves the icon unchanged.
		switch (brightnessMode) {
		case modeManual:
		case modeExtraOne:
		case modeExtraTwo:
			brightnessIcon.setImageResource(R.drawable.brightness_normal);
			break;

		case modeAuto:
			brightnessIcon.setImageResource(R.drawable.brightness_pressed);
			break;
		}
	}

	/**
	 * Syncs icon and slider to the system: manual shows the stored brightness, automatic shows
	 * 150. Because onProgressChanged ignores fromUser, this setProgress also writes that value
	 * through setScreenBrightness.
	 */
	public void updateBrightness() {
		int modeNow = modeManual;
		int brightDefault = 0;
		try {
			modeNow = getNowBrightnessLevel();
			brightDefault = Settings.System.getInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e1) {
			e1.printStackTrace();
			brightDefault = 150;
		}

		switch (modeNow) {
		case modeManual:
		case modeExtraOne:
		case modeExtraTwo:
			setBrightnessImage(modeManual);

			brightnessSeek.setProgress(brightDefault);
			break;
		case modeAuto:
			setBrightnessImage(modeAuto);
			brightnessSeek.setProgress(150);
			break;
		default:
			break;
		}
	}

}
