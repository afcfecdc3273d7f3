/*
 * Holds the three text fields of a settings row, fixed at construction; the list adapter compares
 * the kind against the KIND constants.
 */
package cn.belrotor.ioslikeui;

/**
 * One row of a settings list, read from an item of a settings string array written as
 * "id|kind|title|callback class". The kind is switch, value or arrow.
 */
public class SettingInfo {

	/**
	 * A kind equal to neither constant draws as an arrow row.
	 */
	public static final String KIND_SWITCH = "switch";
	public static final String KIND_VALUE = "value";

	private final String id;
	private final String kind;
	private final String title;

	SettingInfo(String id, String kind, String title) {
		this.id = id;
		this.kind = kind;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getKind() {
		return kind;
	}

	public String getTitle() {
		return title;
	}
}
