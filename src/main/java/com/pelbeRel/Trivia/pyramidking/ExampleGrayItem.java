/*
 * Data for one pending-request row: an optional profile image view, whose drawable
 * ExampleGrayAdapter reads, and two text lines, the first also used as the request key when
 * declining.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.widget.ImageView;

class ExampleGrayItem {
    private final ImageView ProfileImv;
    private final String mText1;
    private final String mText2;
    private int line;


    public ExampleGrayItem(ImageView imageResource, String text1, String text2) {
        ProfileImv = imageResource;
        mText1 = text1;
        mText2 = text2;
    }

    public ImageView getProfileImv() {
        return ProfileImv;
    }

    public String getText1() {
        return mText1;
    }

    public String getText2() {
        return mText2;
    }

    public int getLine() {
        return line;
    }


}
