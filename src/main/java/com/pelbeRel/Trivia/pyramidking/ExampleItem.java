/*
 * Row state for ExampleAdapter: a picture, a name, a status line and flags for online, favourite,
 * new-friend label, more-options icon and whether a request was already sent. Only the bitmap, the
 * status text and alreadyUpdated can change after construction.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ExampleItem {

    private Bitmap bitmap;
    private final String mText1;
    private String mText2;
    private final int line;
    private final boolean isOnline;
    private final boolean mShowMoreVertical;
    private final boolean showNewFriendBtn;
    private final boolean isFavorite;
    /**
     * Null until set; when set non-empty, ExampleAdapter hides the request controls and shows the
     * sent text, or the canceled text if the value contains "can".
     */
    private String alreadyUpdated;
    private ImageView mImageView;
    private final boolean alreadySent;


    public ExampleItem(Bitmap bitmap, String text1, String text2, boolean showNewFriendBtn, boolean isFavorite, boolean isOnline, boolean alreadySent, boolean mShowMoreVertical) {
        this.bitmap = bitmap;
        mText1 = text1;
        mText2 = text2;
        this.showNewFriendBtn = showNewFriendBtn;
        this.isFavorite = isFavorite;
        this.alreadySent = alreadySent;
        this.isOnline = isOnline;
        line = R.drawable.grayline;
        this.mShowMoreVertical = mShowMoreVertical;
    }

    public String getAlreadyUpdated() {
        return alreadyUpdated;
    }

    public void setAlreadyUpdated(String alreadyUpdated) {
        this.alreadyUpdated = alreadyUpdated;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getText1() {
        return mText1;
    }

    /**
     * True while the status text is empty: "" gives true and any text set through setText2 gives
     * false, which decides whether the adapter shows the send button.
     */
    public boolean isShowSendBtn() {
        return mText2.isEmpty();
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public boolean getShowNewFriendBtn() {
        return showNewFriendBtn;
    }

    public String getText2() {
        return mText2;
    }

    public void setText2(String text2) {
        mText2 = text2;
    }

    public int getLine() {
        return line;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isAlreadySent() {
        return alreadySent;
    }

    public boolean ismShowMoreVertical() {
        return mShowMoreVertical;
    }
}
