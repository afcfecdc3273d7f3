/*
 * Settings screen built from five list sections, each created from an array resource and clicked
 * through this activity's onItemClick. initSettings builds the sections and, when the license says
 * free, hides the theme items that need the full version. It also registers VersionSwitchListener
 * for later license changes and opens the guide once per app version. refreshFreeVersionList and
 * VersionSwitchListener both rebuild the theme section from themeSettings, which always keeps the
 * full item list while only filtered copies are shown.
 */
package mobi.ralvoto.launcher.plugin.controller7;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingInfo;
import cn.belrotor.ioslikeui.SettingsController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.ralvoto.apps.RalvotoAppsHelper;
import org.ralvoto.controller7.ControllerApp;
import org.ralvoto.controller7.ControllerWindow;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.license.LicenseStateListener;
import org.ralvoto.controller7.license.LicenseVerifier;
import org.ralvoto.controller7.settings.AboutUsActivity;
import org.ralvoto.controller7.settings.WallPapersSettings;
import org.ralvoto.controller7.settings.WidgetSettings;
import org.ralvoto.uihelper.util.FirstRunCallback;
import org.ralvoto.uihelper.util.PackageUtils;
import org.ralvoto.uihelper.prefs.PrefsUtils;

public class RalvotoController7 extends AbsSettingsActivity implements AdapterView.OnItemClickListener {

    @Override
    protected final void initSettings() {
        setTitle(R.string.ecc7_app_name);
        enableReturnButton(true);

        // One SettingsController supplies the SettingInfo lists for every section below.
        SettingsController c = SettingsController.getInstance(this, R.array.settings0, R.array.settings_end);

        // Each section repeats the same steps: create the container, load its SettingInfo list,
        // build the list view, route clicks to onItemClick and add it to the screen.
        mainListContainer = new IosLikeListContainer(this);
        mainSettings = c.getSettingInfoList(R.array.settings0);
        mainListContainer.genListView(mainSettings);
        mainListContainer.getListView().setOnItemClickListener(this);
        mainListContainer.setDescription(getApplicationContext().getResources().getString(R.string.ecc_name_dec));
        addView(mainListContainer);

        lockScreenContainer = new IosLikeListContainer(this);
        lockScreenSettings = c.getSettingInfoList(R.array.settings_view_in_lock_screen);
        lockScreenContainer.genListView(lockScreenSettings);
        lockScreenContainer.getListView().setOnItemClickListener(this);
        lockScreenContainer.setDescription(getApplicationContext().getResources().getString(R.string.ecc7_show_in_lock_screen_dec));
        addView(lockScreenContainer);

        appsContainer = new IosLikeListContainer(this);
        appsSettings = c.getSettingInfoList(R.array.settings_view_in_apps);
        appsContainer.genListView(appsSettings);
        appsContainer.getListView().setOnItemClickListener(this);
        appsContainer.setDescription(getApplicationContext().getResources().getString(R.string.ecc7_show_other_apps_dec));
        addView(appsContainer);

        themeContainer = new IosLikeListContainer(this);
        // The theme section is the one later filtered for the free version and restored when the
        // license turns valid.
        themeSettings = c.getSettingInfoList(R.array.settings_1);
        themeContainer.genListView(themeSettings);
        themeContainer.setDescription(getString(R.string.settings_toolbar_shadow_description));
        themeContainer.getListView().setOnItemClickListener(this);
        addView(themeContainer);

        aboutContainer = new IosLikeListContainer(this);
        aboutSettings = c.getSettingInfoList(R.array.settings_menu_about);
        aboutContainer.genListView(aboutSettings);
        aboutContainer.getListView().setOnItemClickListener(this);
        addView(aboutContainer);

        // 如果是免费版，则禁用部分设置项
        LicenseVerifier.getInstance(getApplicationContext());
        // A free license hides the wallpaper and blur items from the theme section right away,
        // while the full list stays in themeSettings.
        if(!LicenseVerifier.isFullVersion())
        {
            refreshFreeVersionList();
        }

        // 绑定版本切换回调
        LicenseVerifier.getInstance(getApplicationContext()).addListener(versionListener);

        new RalvotoAppsHelper(this).init();
        ControllerApp.getInstance().startFeatures();

        FirstRunCallback listener = new GuideLaunchListener(this);
        // 每个版本首次运行时显示引导页
        if(this!=null)
        {
        	String pkgName = getPackageName();
        	int versionCode = PackageUtils.getVersionCode(this, pkgName);
        	String versionName = PackageUtils.getVersionName(this, pkgName);
        	if(PrefsUtils.getBoolean(this, "key_first_install_uihelper", true))               /* 首次安装uihelper */
        	{
        		PrefsUtils.putBoolean(this, "key_first_install_uihelper", false);
        	}
        	// For example, versionName 2.1 with versionCode 21 gives key 2.1_21. A key never
        	// stored reads as true, so the guide opens once and the key is then set to false. A
        	// new version makes a new key and shows the guide again.
        	String versionKey = versionName +"_"+ versionCode;                          /* versionName + versionCode */
        	
        	if(PrefsUtils.getBoolean(this, versionKey, true))				/* 首次更新uihelper*/
        	{
        		// If starting the guide throws, the flag is not written and the key still reads
        		// true next time.
        		listener.onFirstRun();
				PrefsUtils.putBoolean(this, versionKey, false);
        	}
        	
		}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Every list item is a SettingInfo. Its id string is matched against string resources, and
        // ids with no match do nothing.
        Object o = parent.getItemAtPosition(position);
        String name = ((SettingInfo)o).getId();
        if(getResources().getString(R.string.get_additional_license_key).equals(name)) {
            // The license key item only calls setGenuine(false) on the verifier.
            LicenseVerifier.getInstance(this).setGenuine(false);
        } else if(getResources().getString(R.string.widget_key).equals(name)) {
            // 进入插件设置界面
            Intent i = new Intent(this, WidgetSettings.class);
            startActivity(i);
        } else if(getResources().getString(R.string.set_wallpapers_key).equals(name)) {
            // 进入壁纸设置界面
            Intent i = new Intent(this, WallPapersSettings.class);
            startActivity(i);
        } else if(getResources().getString(R.string.about_key).equals(name)) {
            // 进入关于界面
            Intent i = new Intent(this, AboutUsActivity.class);
            startActivity(i);
        }
    }

    /**
     * 刷新列表（免费版功能部分禁用）
     */
    final void refreshFreeVersionList()
    {
        // Records the free state before the theme list is rebuilt. The callers are the free check
        // in initSettings and VersionSwitchListener.onInvalid, both running after the containers
        // exist.
        AppSettings.setFullVersion(getApplicationContext(), false);
        // 禁用部分选项
        List list = themeSettings;
        // 拷贝一份以防发生修改
        List tmpList = new ArrayList();
        // Items are removed from the copy only, so themeSettings keeps the full list that onValid
        // shows again.
        tmpList.addAll(list);
        for (Iterator iterator = tmpList.iterator(); iterator.hasNext();) {
            SettingInfo info = (SettingInfo) iterator.next();
            String key = info.getId();
            // Both keys are looked up in resources for each item; matching items are dropped and
            // the others keep their order.
            if(getResources().getString(R.string.set_wallpapers_key).equals(key) || getResources().getString(R.string.blureffect_enabled_key).equals(key))
            {
                iterator.remove();
            }
        }

        // The view is rebuilt from the filtered copy, its description cleared and clicks routed to
        // onItemClick again.
        themeContainer.genListView(tmpList);
        themeContainer.setDescription(null);
        themeContainer.getListView().setOnItemClickListener(this);
        ControllerWindow.getInstance(getApplicationContext());
        ControllerWindow.release();
    }

    private IosLikeListContainer mainListContainer = null;
    private List mainSettings = null;
    private IosLikeListContainer lockScreenContainer = null;
    private List lockScreenSettings = null;
    private IosLikeListContainer appsContainer = null;
    private List appsSettings = null;
    /**
     * Package-private so VersionSwitchListener can rebuild the theme section.
     */
    IosLikeListContainer themeContainer = null;
    List themeSettings = null;
    private IosLikeListContainer aboutContainer = null;
    private List aboutSettings = null;

    /**
     * Built with this activity at construction and registered with the license verifier in
     * initSettings.
     */
    private final LicenseStateListener versionListener = new VersionSwitchListener(this);
}
