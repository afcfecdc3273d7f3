/*
 * Four brightness bands that SwitchbarLayout.getNowBrightnessLevel maps the settings onto.
 */
package org.ralvoto.controller7.widget.shortcuttool;

enum BrightnessLevel {

	BRIGHT_LOW,
	BRIGHT_NOMAL,
	BRIGHT_FULL,
	BRIGHT_AUTO;

}
