/*
 * A plain holder for the parsed guide. Only the status, the current app and the two lists have
 * getters; dependencies and options start as empty lists.
 */
package mobi.ralvoto.guide.list;

import java.util.ArrayList;

/**
 * The guide as the server gives it: the current app, its dependencies and its options.
 */
public final class GuideResult {

	private String status;
	private String fullGuideUrl;
	private String version;
	private String locale;
	private String style;
	private AppInfo currentApp;
	/**
	 * Starts empty, so a result with no dependencies still gives a list to iterate.
	 */
	private ArrayList dependencies = new ArrayList();
	private ArrayList options = new ArrayList();

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setFullGuideUrl(String fullGuideUrl) {
		this.fullGuideUrl = fullGuideUrl;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public AppInfo getCurrentApp() {
		return currentApp;
	}

	public void setCurrentApp(AppInfo currentApp) {
		this.currentApp = currentApp;
	}

	public ArrayList getDependencies() {
		return dependencies;
	}

	/**
	 * Guide_Activity.showGuide expects a non-null list here, so an empty list stands for none.
	 */
	public void setDependencies(ArrayList dependencies) {
		this.dependencies = dependencies;
	}

	public ArrayList getOptions() {
		return options;
	}

	public void setOptions(ArrayList options) {
		this.options = options;
	}
}
