/*
 * A five-button quick-settings bar that shows and toggles airplane mode, Wi-Fi, Bluetooth, mobile
 * data and auto-rotate. The constructor subscribes it to the shared WifiStatusReceiver and
 * BluetoothController, so broadcasts update its icons through onStatusChanged and
 * onBlueToothStateChanged. onFinishInflate binds the buttons, and updatePhoneStatus reads every
 * state afresh, again each time the window becomes visible. onClick changes a setting and sets the
 * matching icon, and release detaches the bar from both shared objects.
 */
package org.ralvoto.controller7.widget.shortcuttool;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import mobi.ralvoto.launcher.plugin.controller7.R;
import org.ralvoto.controller7.license.AppSettings;

public class SwitchbarLayout extends RelativeLayout implements View.OnClickListener, BluetoothStateListener,WifiStatusListener {

	private final Context context;

	private final ConnectivityManager connectivityManager;
	private final WifiToggle wifiToggle;
	private final BluetoothController bluetoothController;

	/**
	 * Indexed by button: 0 airplane, 1 Wi-Fi, 2 Bluetooth, 3 the switch_bar_gps view, which shows
	 * and toggles mobile data, and 4 auto-rotate.
	 */
	private final ImageView[] _button = new ImageView[5];

	private Handler handler;

	private final ContentResolver _cr;

	@SuppressWarnings("deprecation")
	public SwitchbarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(context).inflate(R.layout.switch_bar, this, true);
		this.context = context;
		this._cr = this.context.getContentResolver();

		// Has to run before the first updatePhoneStatus, which goes through ReflectHelper for
		// mobile data and airplane mode.
		ReflectHelper.initReflection();

        wifiToggle = new WifiToggle(this.context);
        WifiStatusReceiver.getInstance().addListener(this);
        // register keeps the latest non-null context it is given and later unregisters through it.
        WifiStatusReceiver.getInstance().register(this.context);

		bluetoothController = BluetoothController.getInstance(AppSettings.getAppContext(this.context));
		bluetoothController.register();
		// addListener notifies at once, while _button is still empty, which is why
		// onBlueToothStateChanged checks for null.
		bluetoothController.addListener(this);

		connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public SwitchbarLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwitchbarLayout(Context context) {
		this(context, null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int minScreenSide = AppSettings.getMinScreenSide(context);
		// item_size is the side times 0.1921875; for example, a side of 720 gives 144 − 5.625 =
		// 138.375, truncated to 138.
		int item_size = (int) (minScreenSide*0.2f - minScreenSide*0.0078125f);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, item_size);

		_button[0] = (ImageView)findViewById(R.id.switch_bar_airplane);
		_button[1] = (ImageView)findViewById(R.id.switch_bar_wifi);
		_button[2] = (ImageView)findViewById(R.id.switch_bar_bluetooth);
		_button[3] = (ImageView)findViewById(R.id.switch_bar_gps);
		_button[4] = (ImageView)findViewById(R.id.switch_bar_auto_rotate);
		_button[0].setOnClickListener(this);
		_button[1].setOnClickListener(this);
		_button[2].setOnClickListener(this);
		_button[3].setOnClickListener(this);
		_button[4].setOnClickListener(this);
		// Fills every icon once the buttons exist.
		startContentObserver();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Refreshing on each return to visibility picks up changes made elsewhere while the bar
		// was hidden.
		if(visibility==View.VISIBLE) {
			updatePhoneStatus();
		}
	}

	public void updatePhoneStatus() {
		if(isAutoRotateOn()) {
    		_button[4].setImageResource(R.drawable.auto_rotate_enabled);
    	} else {
    		_button[4].setImageResource(R.drawable.auto_rotate_locked);
    	}
    	// Wi-Fi icon precedence: enabled first, then isWifiEnabling, then disabled.
    	if ( wifiToggle.isWifiEnabled() ) {
            _button[1].setImageResource(R.drawable.wifi_enabled);
        }
        else if (wifiToggle.isWifiEnabling()) {
            _button[1].setImageResource(R.drawable.wifi_enabling);
        }
        else {
            _button[1].setImageResource(R.drawable.wifi_disabled);
        }
    	// bluetooth
		BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
		if (blueAdapter != null) {
			// isBluetoothEnabled is static and is reached through the instance; a missing adapter
			// also shows the off icon.
			if (bluetoothController.isBluetoothEnabled(blueAdapter)){
				_button[2].setImageResource(R.drawable.bluetooth_on);
			}else{
				_button[2].setImageResource(R.drawable.bluetooth_off);
			}
		} else {
			_button[2].setImageResource(R.drawable.bluetooth_off);
		}
		// airplane
		if(isAirplaneModeOn()) {
			_button[0].setImageResource(R.drawable.airplane_on);
		} else {
			_button[0].setImageResource(R.drawable.airplane_off);
		}

		// In airplane mode the mobile-data button is disabled and forced to the off icon without
		// querying the data state.
		_button[3].setEnabled(!isAirplaneModeOn());

		// mobile data
		if (isAirplaneModeOn()) {
			_button[3].setImageResource(R.drawable.gprs_off);
		} else {
    		boolean dataStatus = ReflectHelper.getMobileDataEnabled(connectivityManager);
    		setDataImage(dataStatus);
		}
    }

	public void startContentObserver() {
		updatePhoneStatus();
	}

	/**
	 * Clears the shared controller first. This instance keeps its own reference, so unregister
	 * still reaches the receiver, and the next getInstance builds a fresh controller. The shared
	 * Wi-Fi receiver lets go of this layout too.
	 */
	public void release() {
		BluetoothController.reset();
		bluetoothController.unregister();
		WifiStatusReceiver.getInstance().removeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switch_bar_wifi:
			if (!wifiToggle.isWifiEnabled()) {
				wifiToggle.enableWifi();
			} else {
				wifiToggle.disableWifi();
			}
			break;
		case R.id.switch_bar_bluetooth:
			blueToothClicked();
			break;
		case R.id.switch_bar_gps:
			boolean status = ReflectHelper.getMobileDataEnabled(connectivityManager);
			// The icon shows the requested state before the call; the next updatePhoneStatus reads
			// the real state again.
			setDataImage(!status);
			if(status) {
				ReflectHelper.setMobileDataEnabled(connectivityManager, false);
			} else {
				ReflectHelper.setMobileDataEnabled(connectivityManager, true);
			}
			break;
		case R.id.switch_bar_airplane:
			// From JELLY_BEAN_MR1 the bar only opens the system airplane settings screen and
			// returns without refreshing; FLAG_ACTIVITY_NEW_TASK is what lets a non-activity
			// context start it.
			if (AndroidVersion.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				context.startActivity(intent);
				return;
			}
			else {
	        	// Older releases flip the stored value and broadcast the new state. A
	        	// SecurityException from sending is logged, and the icons are refreshed either
	        	// way.
	        	boolean isAirPlaneModeOn = isAirplaneModeOn();
	        	if(isAirPlaneModeOn) {
	        		Settings.System.putString(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, "0");
	        	} else {
	        		Settings.System.putString(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, "1");
	        	}
				Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED); // 核心代码(发送一个内置广播)
				intent.putExtra("state", !isAirPlaneModeOn);//当前的state取反
				try {
					context.sendBroadcast(intent);
				}
				catch (SecurityException e) {
					Log.i("air_plane", "SecurityException : "+e.toString());
				}
	        	updatePhoneStatus();
			}
			break;
		case R.id.switch_bar_auto_rotate:
			autoRotateClicked();
			break;
		}
	}

    private boolean isAutoRotateOn() {
        // Auto-rotate counts as on only when the setting is exactly 1; a missing setting reads as
        // 0.
        return (Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }

    public void autoRotateClicked() {
        // The icon is updated first, then the setting is written: 1 turns rotation on and 0 locks
        // it.
        if(!isAutoRotateOn()) {
        	_button[4].setImageResource(R.drawable.auto_rotate_enabled);
        	Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        } else {
        	_button[4].setImageResource(R.drawable.auto_rotate_locked);
        	Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        }
    }

    @Override
    public void onStatusChanged(int status) {
        // The null check covers notifications that arrive before onFinishInflate; states other
        // than the three handled, such as disabling, leave the icon unchanged.
        if(this._button[1] != null)
        switch (status) {
            case WifiManager.WIFI_STATE_ENABLED:
            	this._button[1].setImageResource(R.drawable.wifi_enabled);
                break;

            case WifiManager.WIFI_STATE_DISABLED:
            	this._button[1].setImageResource(R.drawable.wifi_disabled);
                break;

            case WifiManager.WIFI_STATE_ENABLING:
            	this._button[1].setImageResource(R.drawable.wifi_enabling);
                break;
        }
    }

	/**
	 * Left empty, so connection changes do not affect the bar.
	 */
	@Override
	public void onConnected(boolean result) {
	}

	@Override
	public void onBlueToothStateChanged(int state) {
		if(_button[2] != null)
		switch (state) {
            // Both transitional states share the bluetooth_ing icon.
            case BluetoothAdapter.STATE_TURNING_OFF:
            	_button[2].setImageResource(R.drawable.bluetooth_ing);
                break;

            case BluetoothAdapter.STATE_ON:
            	_button[2].setImageResource(R.drawable.bluetooth_on);
                break;

            case BluetoothAdapter.STATE_TURNING_ON:
            	_button[2].setImageResource(R.drawable.bluetooth_ing);
                break;
            case BluetoothAdapter.STATE_OFF:
            	_button[2].setImageResource(R.drawable.bluetooth_off);
                break;
        }
	}

	public void blueToothClicked(){
		BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();

		// Without a default adapter the click does nothing; otherwise the icon jumps to the target
		// state right away, ahead of any broadcast.
		if (blueAdapter != null) {
    		if (bluetoothController.isBluetoothEnabled(blueAdapter)) {
    			bluetoothController.disableBluetooth(blueAdapter);
    			_button[2].setImageResource(R.drawable.bluetooth_off);
			} else {
				bluetoothController.enableBluetooth(blueAdapter);
				_button[2].setImageResource(R.drawable.bluetooth_on);
    		}
		}
	}

	private void setBrightness(int brightness) {
	    // Writes the raw level and notifies observers of that settings URI.
	    Uri uri = Settings.System.getUriFor("screen_brightness");
	    Settings.System.putInt(_cr, "screen_brightness", brightness);
	    _cr.notifyChange(uri, null);
	}

	private BrightnessLevel getNowBrightnessLevel() throws Settings.SettingNotFoundException {
		// Automatic mode wins regardless of level. Otherwise, 69 gives BRIGHT_LOW, 70 through 185
		// give BRIGHT_NOMAL, and 186 gives BRIGHT_FULL. getInt without a default throws
		// SettingNotFoundException when a setting is absent.
		BrightnessLevel bl = BrightnessLevel.BRIGHT_LOW;
		int auto = Settings.System.getInt(_cr, "screen_brightness_mode");
		boolean isAuto = false;
		if(auto==Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
			isAuto = true;
		}
		if(isAuto) {
			bl = BrightnessLevel.BRIGHT_AUTO;
		} else {
			int brightness = Settings.System.getInt(_cr, "screen_brightness");
			if(brightness<70) {
				bl = BrightnessLevel.BRIGHT_LOW;
			} else if(brightness>185) {
				bl = BrightnessLevel.BRIGHT_FULL;
			} else if(brightness>=70 && brightness<=185) {
				bl = BrightnessLevel.BRIGHT_NOMAL;
			}
		}
		return bl;
	}

	private void setBrightnessImage(BrightnessLevel data) {
	}

	private boolean isAirplaneModeOn() {
    	boolean result = false;
    	// Older releases read the stored string, and only "1" counts as on, so a missing value
    	// means off.
    	if (AndroidVersion.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    		result = ReflectHelper.isAirplaneModeOn(_cr);
		}
    	else {
    		String settingStatus = Settings.System.getString(context.getContentResolver(),Settings.Global.AIRPLANE_MODE_ON);
        	if("1".equals(settingStatus)) {
            	result = true;
            }
            else {
            	result = false;
            }
		}
        return result;
    }

    private void setDataImage(boolean dataStatus) {
    	// true shows gprs_on and false shows gprs_off, always on _button[3].
    	if(dataStatus) {
    		_button[3].setImageResource(R.drawable.gprs_on);
    	} else {
    		_button[3].setImageResource(R.drawable.gprs_off);
    	}
    }

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
