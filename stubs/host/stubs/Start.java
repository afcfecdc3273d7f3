/*
 * Stand-in for Android and the launcher that hosts the app, run under Robolectric: it starts the
 * content server stand-in, lets Android create ControllerApp from the manifest, starts the activity
 * that the launcher intent resolves to and writes a picture of its screen to target/settings.png.
 * Then, as a user would, it turns the controller on, drags the bar up and writes the panel to
 * target/panel.png. Run: mvn test -Dtest=stubs.Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import cn.belrotor.ioslikeui.IosLikeListContainer;

import org.ralvoto.controller7.ControllerApp;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.widget.FloatingView;
import org.ralvoto.controller7.widget.PushView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		ContentServer.start();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		Intent start = new Intent(launch).setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
				.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
		Activity activity = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName())
				.asSubclass(Activity.class), start).setup().get();
		settle();
		write(activity.getWindow().getDecorView(), "target/settings.png");

		// as a user: the Control Center switch on, then a drag up on the bar
		ViewGroup column = (ViewGroup) activity.findViewById(mobi.ralvoto.launcher.plugin.controller7.R.id.mainContainer);
		((IosLikeListContainer) column.getChildAt(0)).getListView().performItemClick(null, 0, 0);
		settle();
		FloatingView bar = ControllerApp.getInstance().getControllerWindow().getFloatingView();
		int bottom = AppSettings.getMaxScreenSide(activity);
		long t = SystemClock.uptimeMillis();
		bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, bottom - 10, 0));
		for (int y = bottom - 50; y > bottom / 3; y -= 50) {
			t += 50;
			bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		t += 1000;
		bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, bottom / 3, 0));
		settle();
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getApplication().getSystemService(Activity.WINDOW_SERVICE))).getViews()) {
			if (view instanceof PushView) {
				write(view, "target/panel.png");
			}
		}
	}

	private static void settle() {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			SystemClock.sleep(10);
		}
	}

	private static void write(View view, String path) throws Exception {
		int w = view.getWidth() > 0 ? view.getWidth() : 720;
		int h = view.getHeight() > 0 ? view.getHeight() : 1280;
		view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(path);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
