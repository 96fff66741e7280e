/*
 * Holds one chat-list row: a profile image view, a user name, the latest message, its parsed time
 * and an unread count. The time text is parsed once in the constructor, and getFriend finds the
 * row's user in welcomeActivity.friends.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.widget.ImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class ChatMenuItem {

    private ImageView ProfileImv;
    private String userName;
    private String latestMsg;
    private Date msgDate;
    private int unreadMsgAmount;

    public ChatMenuItem(ImageView imv, String userName, String latestMsg, String msgDate,int unreadMsgAmount) {
        ProfileImv = imv;
        this.userName = userName;
        this.latestMsg = latestMsg;

        this.msgDate = convertStringToDate(msgDate);

        this.unreadMsgAmount=unreadMsgAmount;
    }

    public ImageView getProfileImv() {
        return ProfileImv;
    }

    public String getUserName() {
        return userName;
    }

    public String getLatestMsg() {
        return latestMsg;
    }

    public Date getMsgDate() {
        return msgDate;
    }
    /**
     * Linear search comparing trimmed names, so "abc " matches "abc"; the first match wins and
     * null is returned when none does.
     */
    public Friend getFriend(){

        for (Friend friend : welcomeActivity.friends){

            if(friend.getUserName().trim().equals(getUserName().trim()))
                return friend;
        }
        return null;

    }

    /**
     * Expects the shape of Date.toString() output with English day and month names, read with GMT
     * set as the format's zone. On a ParseException the stack trace is printed and the current
     * time, made at entry, is returned instead.
     */
    private Date convertStringToDate(String strDate) {
        Date date = new Date();
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            date = inputFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public int getUnreadMsgAmount() {
        return unreadMsgAmount;
    }

    public void setUnreadMsgAmount(int unreadMsgAmount) {
        this.unreadMsgAmount = unreadMsgAmount;
    }
}
