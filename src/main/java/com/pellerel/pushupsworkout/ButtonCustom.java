package com.pellerel.pushupsworkout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button whose font is loaded from an asset file named by a layout attribute.
 */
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

    /**
     * Shared by all constructors. attrs is null only from the code-only constructor, so no font is
     * applied then.
     */
    private void init(AttributeSet attrs) {

        setSelected(true);

        // The layout editor preview skips loading asset fonts.
        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
                // Index 0 is the first attribute of the MyTextView styleable. Its value is a file
                // name under the assets fonts folder.
                String fontName = ta.getString(0);
                if (fontName != null) {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                    setTypeface(myTypeface);
                }
                ta.recycle();
            }
        }
    }
}
