/*
 * Mutable holder for one account: credentials, app and device details, gift and key flags, friend
 * and pending-request counts, a profile Bitmap and an ads counter. The full constructor fills the
 * account and device strings, while the name-only one leaves every other field at its default. The
 * Context stored by setContext is read only by showToast, so it has to be set before any toast is
 * shown. Values are kept exactly as given: loginCounter and the date fields are strings, not
 * numbers or dates.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class User {

    private boolean hasLimitedGift;
    private boolean hasKeyGift;
    private boolean hasMicGift;
    private Context mContext;
    private boolean hasMic;
    private boolean hasLimitedKey;
    private String androidVersion;
    private String deviceName;
    private String accountCreatedDate;
    private String latestLoginDate;
    private String loginCounter;
    private String androidID;
    private int friendsAmount;
    /**
     * Explicitly false, but isOwnKeyOnDevice can still report true for two fixed user names.
     */
    private boolean ownKeyOnDevice = false;
    private String userName;
    private String password;
    private String emailAddress;
    private boolean isPaidAccount;
    private String appVersion;
    private int pendingFriendRequestsAmount;
    private boolean acceptedTerms;
    private Bitmap bitmap;
    private int adsCounter;

    /**
     * Leaves the gift, mic and key flags false, the counts zero, and the bitmap and Context null.
     * Those fields are filled later through their setters.
     */
    public User(String userName, String password, String emailAddress, boolean isPaidAccount, String appVersion, String androidID, String loginCounter, String accountCreatedDate, String latestLoginDate, String deviceName, String androidVersion) {

        this.userName = userName;
        this.password = password;
        this.isPaidAccount = isPaidAccount;
        this.emailAddress = emailAddress;
        this.appVersion = appVersion;
        this.androidID = androidID;
        this.loginCounter = loginCounter;
        this.latestLoginDate = latestLoginDate;
        this.deviceName = deviceName;
        this.accountCreatedDate = accountCreatedDate;
        this.androidVersion = androidVersion;

    }

    /**
     * Sets only the name: password, email and every other string stay null, so anything reading
     * them must handle null.
     */
    public User(String userName) {
        this.userName = userName;
    }

    public boolean isHasLimitedGift() {
        return hasLimitedGift;
    }

    public void setHasLimitedGift(boolean hasLimitedGift) {
        this.hasLimitedGift = hasLimitedGift;
    }

    public boolean isHasKeyGift() {
        return hasKeyGift;
    }

    public void setHasKeyGift(boolean hasKeyGift) {
        this.hasKeyGift = hasKeyGift;
    }

    public boolean isHasMicGift() {
        return hasMicGift;
    }

    public void setHasMicGift(boolean hasMicGift) {
        this.hasMicGift = hasMicGift;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isHasMic() {
        return hasMic;
    }

    public void setHasMic(boolean hasMic) {
        this.hasMic = hasMic;
    }

    public boolean isHasLimitedKey() {
        return hasLimitedKey;
    }

    public void setHasLimitedKey(boolean hasLimitedKey) {
        this.hasLimitedKey = hasLimitedKey;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAccountCreatedDate() {
        return accountCreatedDate;
    }

    public void setAccountCreatedDate(String accountCreatedDate) {
        this.accountCreatedDate = accountCreatedDate;
    }

    public String getLatestLoginDate() {
        return latestLoginDate;
    }

    public void setLatestLoginDate(String latestLoginDate) {
        this.latestLoginDate = latestLoginDate;
    }

    public String getLoginCounter() {
        return loginCounter;
    }

    public void setLoginCounter(String loginCounter) {
        this.loginCounter = loginCounter;
    }

    public String getAndroidID() {
        return androidID;
    }

    public void setAndroidID(String androidID) {
        this.androidID = androidID;
    }

    /**
     * A zero or negative count, including a stale negative value, reports false.
     */
    public boolean hasPending() {
        return pendingFriendRequestsAmount > 0;
    }
    /**
     * Same rule as hasPending: zero or a negative count means no friends.
     */
    public boolean hasFriends() {
        return friendsAmount > 0;
    }


    public boolean isPaidAccount() {
        return isPaidAccount;
    }

    public void setPaidAccount(boolean paidAccount) {
        isPaidAccount = paidAccount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Trims on each read, so userName must be non-null. isOwnKeyOnDevice relies on this too.
     */
    public String getUserName() {
        return userName.trim();
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * mContext must be set through setContext first. The toast uses the long display duration.
     */
    public void showToast(String message) {

        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getFriendsAmount() {
        return friendsAmount;
    }

    public void setFriendsAmount(int friendsAmount) {
        this.friendsAmount = friendsAmount;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }


    /**
     * True when the stored flag is set, or when the trimmed user name equals either of the two
     * fixed names in the check. It is private, so only this class can consult it.
     */
    private boolean isOwnKeyOnDevice() {
        return (ownKeyOnDevice || getUserName().equals("שחקןאלפא") || getUserName().equals("שחקןבטא"));
    }

    public void setOwnKeyOnDevice(boolean ownKeyOnDevice) {
        this.ownKeyOnDevice = ownKeyOnDevice;
    }

    public int getPendingFriendRequestsAmount() {
        return pendingFriendRequestsAmount;
    }

    public void setPendingFriendRequestsAmount(int pendingFriendRequestsAmount) {
        this.pendingFriendRequestsAmount = pendingFriendRequestsAmount;
    }

    public boolean isAcceptedTerms() {
        return acceptedTerms;
    }

    public void setAcceptedTerms(boolean acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
    }

    public Bitmap getProfileBitmap() {
        return bitmap;
    }

    public void setProfileBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getAdsCounter(){
        return adsCounter;
    }

    public void setAdsCounter(int amount){
        adsCounter = amount;
    }
    /**
     * A plain increment with no cap, so past Integer.MAX_VALUE the counter wraps to a negative
     * value.
     */
    public void addOneAd(){
        adsCounter++;
    }
}
