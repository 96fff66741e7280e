/*
 * Holds one participant row: a user name, a circular profile image view and a member flag. The
 * constructor does not set the flag, so it stays false until setMember is called.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;

public class participatesItem {
   private CircularImageView profileImv;
    private String userName;
    private boolean isMember;


    public participatesItem(CircularImageView profileImv, String userName) {
        this.profileImv = profileImv;
        this.userName = userName;
    }

    /**
     * Returned as the ImageView supertype, while the setter and the constructor require a
     * CircularImageView.
     */
    public ImageView getProfileImv() {
        return profileImv;
    }

    public void setProfileImv(CircularImageView profileImv) {
        this.profileImv = profileImv;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }


}
