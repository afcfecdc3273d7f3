/*
 * Opens the end-user licence page in a viewer when the bottom bar of the About screen is tapped.
 */
package org.ralvoto.controller7.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EulaClickListener implements android.view.View.OnClickListener {
	
    final AboutUsActivity activity;

    EulaClickListener(AboutUsActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    		Intent intent = new Intent(Intent.ACTION_VIEW,
  	     			Uri.parse("http://3g.appmaker.example/index.php/tools/eula.php"));
  	     	// Starts the viewer in a new task; if no app can open the link, the exception is
  	     	// printed and the tap does nothing.
  	     	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  	     	try {
  	     		activity.startActivity(intent);
  	     	} catch (Exception e) {
  	     		e.printStackTrace();
	     	}
    }
}
