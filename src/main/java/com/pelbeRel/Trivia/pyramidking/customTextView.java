/*
 * AppCompatTextView that also carries an int index and a string ExtraOrdinary, which callers use
 * to tag the view. The three constructors only forward to the superclass, so the view can be built
 * in code or inflated from XML.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class customTextView extends AppCompatTextView {
    private String viewText;
    private String ExtraOrdinary;

    /**
     * Stays 0 until setIndex is called.
     */
    private int index;

    public customTextView(Context context) {
        super(context);
    }

    public customTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public customTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getExtraOrdinary() {
        return ExtraOrdinary;
    }

    public void setExtraOrdinary(String extraOrdinary) {
        ExtraOrdinary = extraOrdinary;
    }

}
