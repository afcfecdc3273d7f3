/*
 * Row of four tool buttons inside the push panel. The attribute constructor inflates the tools
 * layout into this view, caches the package manager and the preview SurfaceView's holder in
 * package-private fields, and gives each button a listener holding this view. The listeners read
 * those fields and call hidePushView, which slides the panel out only after PushView has
 * registered itself through setPushView in its onFinishInflate.
 */
package org.ralvoto.controller7.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.ralvoto.launcher.plugin.controller7.R;

public class ToolsView extends LinearLayout {

    PackageManager packageManager = null;
    private PushView pushView = null;
    SurfaceHolder surfaceHolder = null;
    Context context;

    /**
     * Inflates nothing and leaves context, packageManager and surfaceHolder unset; only the
     * attribute constructor wires the buttons.
     */
    public ToolsView(Context context) {
        super(context);
    }

    public void setPushView(PushView pushView) {
        this.pushView = pushView;
    }

    public void hidePushView() {
        if (pushView != null) {
            pushView.scrollToDest(false);
        }
    }

    public ToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tools, this, true);

        this.context = context;
        packageManager = this.context.getPackageManager();
        surfaceHolder = ((SurfaceView) findViewById(R.id.sfPreview)).getHolder();

        // flashlamp
        final ImageView flashlamp = (ImageView) findViewById(R.id.flashlamp);
        flashlamp.setOnClickListener(new FlashlampClickListener(this));

        // calculator
        final ImageView calculator = (ImageView) findViewById(R.id.calculator);
        calculator.setOnClickListener(new CalculatorClickListener(this));

        // timer
        ImageView timer = (ImageView) findViewById(R.id.timer);
        timer.setOnClickListener(new TimerClickListener(this));

        // camera
        ImageView camera = (ImageView) findViewById(R.id.camera);
        camera.setOnClickListener(new CameraClickListener(this));

    }

}
