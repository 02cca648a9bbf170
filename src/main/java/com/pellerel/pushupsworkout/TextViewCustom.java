/*
 * A TextView that takes its typeface from an asset font file named in the layout, applied once
 * when the view is inflated.
 */
package com.pellerel.pushupsworkout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose font is loaded from an asset file named by a layout attribute.
 */
public class TextViewCustom extends TextView {

    /**
     * Layout inflation calls this two-argument constructor, so the font is applied to every
     * instance declared in XML.
     */
    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(this, attrs);
    }

    /**
     * Index 0 is the first attribute of the MyTextView styleable. Its value is a file name under
     * the assets fonts folder. The layout editor preview skips loading asset fonts.
     */
    static void setFont(TextView view, AttributeSet attrs) {
        if (view.isInEditMode() || attrs == null) {
            return;
        }
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
        String fontName = ta.getString(0);
        // When the layout sets no font name the view keeps its default typeface.
        if (fontName != null) {
            view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + fontName));
        }
        // The TypedArray is recycled on every path that obtained one, including when no font name
        // was set.
        ta.recycle();
    }
}
