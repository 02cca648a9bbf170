/*
 * Button subclass whose three constructors all funnel into init, which marks the button selected
 * and passes the button and its XML attributes (null when built from code alone) to
 * TextViewCustom.setFont.
 */
package com.pellerel.pushupsworkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonCustom extends Button {

    public ButtonCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public ButtonCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ButtonCustom(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {

        setSelected(true);

        TextViewCustom.setFont(this, attrs);
    }
}
