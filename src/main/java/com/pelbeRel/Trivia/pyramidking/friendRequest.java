/*
 * Holds one friend request: the requester's user name, a profile ImageView and whether the
 * requester owns a key. memberStatus turns that flag into one of two fixed display labels, and
 * toString prints only the user name.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.widget.ImageView;

class friendRequest {
    private ImageView profileImv;
    private String userName;
    private boolean isOwnKey;

    @Override
    public String toString() {
        return "friendRequest{" +
                "userName='" + userName + '\'' +
                '}';
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isOwnKey() {
        return isOwnKey;
    }

    public void setOwnKey(boolean ownKey) {
        isOwnKey = ownKey;
    }

    /**
     * Returns the first label unless isOwnKey is true. The flag defaults to false, so a new
     * request gets that label until setOwnKey(true) is called.
     */
    public String memberStatus() {
        if (!isOwnKey()) {
            return "לא מנוי";
        }
        return "מנוי";
    }

    public ImageView getProfileImv() {
        return profileImv;
    }

    public void setProfileImv(ImageView profileImv) {
        this.profileImv = profileImv;
    }
}
