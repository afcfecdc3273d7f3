/*
 * Subclasses put their start-up work in onLoad.
 */
package mobi.ralvoto.launchercommon.plugin;

/**
 * A plug-in of the launcher, which calls onLoad when it loads the plug-in.
 */
public abstract class LauncherPlugin {

	protected abstract void onLoad();
}
