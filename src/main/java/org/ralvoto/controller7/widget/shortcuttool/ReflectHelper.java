/*
 * Looks up hidden or version-dependent platform members by reflection in initReflection and caches
 * them in static fields; the getters then call through those fields. A lookup that fails is caught
 * and leaves its field null. Each getter catches the exceptions that a null or failing member
 * raises and falls back to 2, false or doing nothing. initReflection has to run before the
 * getters, or they all take the fallback path; SwitchbarLayout calls it from its constructor.
 */
package org.ralvoto.controller7.widget.shortcuttool;

import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectHelper {
    private static Field scrollXField;
    private static Field scrollYField;
    private static Field paddingTopField;
    private static Field paddingRightField;
    private static Field paddingLeftField;
    private static Field wifiApStateField;
    private static Field wifiApStateEnablingField;
    private static Method setMobileDataEnabledMethod;
    private static Method getMobileDataEnabledMethod;
    private static Method bindAppWidgetIdMethod;
    private static Method getGlobalSearchActivityMethod = null;
    private static Method getGlobalIntMethod = null;
    private static Class settingsGlobalClass = null;

    /**
     * 在指定类中按名称和参数类型查找声明的方法
     * @param clazz 类
     * @param name 方法名称
     * @param parameterTypes 方法参数类型数组
     * @return 找到的方法，找不到时返回 null
     */
    private final static Method findDeclaredMethod(Class clazz, String name, Class... parameterTypes) {
        Method m = null;
        // Scans only the class's own methods, not inherited ones, and returns the first whose name
        // matches and whose parameter types equal the wanted ones position by position. Equality
        // is exact, so a boxed or subclass type does not match; for example, Boolean.class never
        // matches a boolean parameter.
        Method[] allMethods = clazz.getDeclaredMethods();
        if (allMethods != null) {
            int plen = parameterTypes.length;
            for (Method sm : allMethods) {
                if(sm == null)
                    continue;
                if (!sm.getName().equals(name)) {
                    continue;
                }
                Class[] sps = sm.getParameterTypes();
                // With no wanted types, only a method that takes no parameters is returned, and
                // overloads that take parameters are skipped.
                if(plen == 0) {
                    if(sps == null || sps.length == 0)
                        return sm;
                }
                else if(sps.length == plen) {
                    boolean ismatch = true;
                    for(int i = 0; i < plen; i++) {
                        if(sps[i].equals(parameterTypes[i]))
                            continue;
                        ismatch = false;
                        break;
                    }
                    if(ismatch)
                        return sm;
                }
            }
        }
        return null;
    }

    /**
     * Calling this again repeats every lookup except the Settings.Global one, which is skipped
     * once it has been found.
     */
    public static void initReflection() {
    	try {
	        // The five View fields share one try, so a missing field leaves that field and every
	        // later one in this block unset.
	        scrollXField = View.class.getDeclaredField("mScrollX");
	        scrollXField.setAccessible(true);
	        scrollYField = View.class.getDeclaredField("mScrollY");
	        scrollYField.setAccessible(true);
	        paddingTopField = View.class.getDeclaredField("mPaddingTop");
	        paddingTopField.setAccessible(true);
	        paddingRightField = View.class.getDeclaredField("mPaddingRight");
	        paddingRightField.setAccessible(true);
	        paddingLeftField = View.class.getDeclaredField("mPaddingLeft");
	        paddingLeftField.setAccessible(true);
    	}catch (Exception e) {
		}

        try {
            // Both Wi-Fi fields share one try; if the first lookup throws, neither is set and
            // getWifiApState falls back.
            wifiApStateEnablingField = WifiManager.class.getDeclaredField("WIFI_AP_STATE_ENABLING");
            wifiApStateEnablingField.setAccessible(true);
            wifiApStateField = WifiManager.class.getDeclaredField("WIFI_AP_STATE_ENABLING");
            wifiApStateField.setAccessible(true);
        } catch(Exception ex) {

        }
        //hidden method
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            try {
                setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            } catch (NoSuchMethodException e) {

            }
            try {
                getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            } catch (NoSuchMethodException e) {

            }
            try {
                bindAppWidgetIdMethod = AppWidgetManager.class.getDeclaredMethod("bindAppWidgetId", Integer.TYPE, ComponentName.class);
            } catch (NoSuchMethodException e) {

            }
            try {
                getGlobalSearchActivityMethod = SearchManager.class.getDeclaredMethod("getGlobalSearchActivity");
            } catch (NoSuchMethodException e) {

            }
        }
        else {
            setMobileDataEnabledMethod = findDeclaredMethod(ConnectivityManager.class, "setMobileDataEnabled", Boolean.TYPE);
            getMobileDataEnabledMethod = findDeclaredMethod(ConnectivityManager.class, "getMobileDataEnabled");
            bindAppWidgetIdMethod = findDeclaredMethod(AppWidgetManager.class, "bindAppWidgetId", Integer.TYPE, ComponentName.class);
            getGlobalSearchActivityMethod = findDeclaredMethod(SearchManager.class, "getGlobalSearchActivity");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
	        // Looked up only while still null, so a successful lookup is kept across later
	        // initReflection calls.
	        if (getGlobalIntMethod == null) {
	        	try {
	        		settingsGlobalClass = Class.forName("android.provider.Settings$Global");
	                getGlobalIntMethod = settingsGlobalClass.getDeclaredMethod("getInt", ContentResolver.class,String.class,Integer.TYPE);
				} catch (Exception e) {
				}
			}
		}
    }

    public static final int getWifiApState() {
        // 2 is returned when the field is missing or unreadable; getInt(null) reads a static
        // field, so no instance is needed.
        int result = 2;
        try {
            result = wifiApStateField.getInt(null);
        }
        catch (IllegalAccessException e) {

        }
        catch (NullPointerException e) {

        }
        catch (IllegalArgumentException e) {

        }
        return result;
    }

    public static final boolean getMobileDataEnabled(ConnectivityManager connectivityManager) {
        boolean isEnable = false;
        try {
            // Any failure leaves the answer false, including a null method or a null Boolean
            // result that fails to unbox.
            isEnable = (Boolean)getMobileDataEnabledMethod.invoke(connectivityManager);
        }
        catch (IllegalAccessException e) {

        }
        catch (InvocationTargetException e) {

        }
        catch (NullPointerException e) {

        }
        catch (IllegalArgumentException e) {

        }
        return isEnable;
    }

    public static final void setMobileDataEnabled(ConnectivityManager connectivityManager, boolean enabled) {
        try {
            // enabled is boxed to Boolean for invoke; a missing method or a failing call is
            // ignored silently.
            setMobileDataEnabledMethod.invoke(connectivityManager, enabled);
        }
        catch (IllegalAccessException e) {

        }
        catch (InvocationTargetException e) {
        }
        catch (NullPointerException e) {
        }
        catch (IllegalArgumentException e) {
        }
    }

    public static final boolean isAirplaneModeOn(ContentResolver contentResolver) {
        int result = 0;
        // Below JELLY_BEAN_MR1 the result stays 0, so the method returns false.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
        	try {
        		// getInt is static, so the class passed as the receiver is ignored. The default 0
        		// applies when the setting is absent, and any failure is logged and counts as off.
        		result = (Integer)getGlobalIntMethod.invoke(settingsGlobalClass,contentResolver,Settings.Global.AIRPLANE_MODE_ON,Integer.valueOf(0));
			} catch (Exception e) {
				Log.i("ReflectClass", "getAirPlaneMode "+e.toString());
			}
		}
        return result!=0;
    }
}
