package com.dralebex.lightning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class anjsoft_ambleboldItalicText extends TextView {

    /**
     * This constructor allows XML inflation; it loads the asset font on every construction and
     * applies bold italic style.
     */
    public anjsoft_ambleboldItalicText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Regular.ttf");
        setTypeface(tf,Typeface.BOLD_ITALIC);
    }

}
