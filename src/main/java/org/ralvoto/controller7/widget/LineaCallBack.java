/*
 * Empty callback type with no methods; WidgetLineaLayout only stores an instance.
 */
package org.ralvoto.controller7.widget;

public interface LineaCallBack {
}
