/*
 * First-run callback that opens Guide_Activity, using the settings activity it was given as the
 * context for both the intent and startActivity.
 */
package mobi.ralvoto.launcher.plugin.controller7;

import android.content.Intent;

import mobi.ralvoto.guide.Guide_Activity;

import org.ralvoto.uihelper.util.FirstRunCallback;

final class GuideLaunchListener implements FirstRunCallback {

    final RalvotoController7 controller;

    GuideLaunchListener(RalvotoController7 controller) {
        this.controller = controller;
    }

    @Override
    public final void onFirstRun() {
    	Intent intent=new Intent(controller, Guide_Activity.class);
        controller.startActivity(intent);
    }
}
