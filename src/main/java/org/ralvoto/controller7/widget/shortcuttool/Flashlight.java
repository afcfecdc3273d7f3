/*
 * Drives the camera flash as a torch. turnOn opens the camera, attaches the given preview surface,
 * sets flash mode "torch" and starts the preview; turnOff sets the mode to "off", stops the
 * preview and releases the camera. The enabled flag decides which call acts, and each call returns
 * whether the torch ended in the requested state.
 */
package org.ralvoto.controller7.widget.shortcuttool;

import android.hardware.Camera;
import android.view.SurfaceHolder;

public final class Flashlight {
	/**
	 * Becomes true right after setParameters succeeds in turnOn, and false again only after
	 * release in turnOff.
	 */
	private boolean enabled;
	private Camera camera;

    public Flashlight() {
        enabled = false;
        camera = null;
    }
    
    public final boolean isTorchOn() {
        return enabled;
    }
   

    public final boolean turnOn(SurfaceHolder holder) {
	        if(!enabled) {
		        try {
		        camera = Camera.open();
                Camera.Parameters param = camera.getParameters();
		        camera.setPreviewDisplay(holder);
                param.setFlashMode("torch");
		        camera.setParameters(param);
                enabled = true;
		        camera.startPreview();
		        camera.cancelAutoFocus();
		        }catch(Exception e) {
		            e.printStackTrace();
		            // the torch stays off, so the camera opened for it goes back
		            if(!enabled && camera != null) {
		                camera.release();
		            }
		        }
	        }
        return enabled;
    }
    
    public final boolean turnOff() {
    	if(enabled) {
    		try {
	            Camera.Parameters param = camera.getParameters();
	            param.setFlashMode("off");
	            camera.setParameters(param);
	            camera.stopPreview();
	            camera.release();
	            enabled = false;
    		}
	        catch(Exception e) {
	            e.printStackTrace();
	        }
    	}
        // If any step threw, enabled stays true, so the result is false and a later turnOff tries
        // again.
        return !enabled;
    }
    
}
