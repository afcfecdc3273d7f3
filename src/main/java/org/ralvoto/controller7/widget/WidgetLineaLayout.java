/*
 * LinearLayout that stores a LineaCallBack set through setCallBack and leaves touch interception
 * to the default LinearLayout behaviour.
 */
package org.ralvoto.controller7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class WidgetLineaLayout extends LinearLayout {
    private LineaCallBack callBack;
    private final String tag = "WidgetLineaLayout";

    public WidgetLineaLayout(Context context) {
        super(context);
    }

    public WidgetLineaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setCallBack(LineaCallBack callBack) {
        this.callBack = callBack;
    }

}
