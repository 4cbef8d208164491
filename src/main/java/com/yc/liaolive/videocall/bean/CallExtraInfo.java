/*
 * Parcelable carrier of one call's parties and price, passed between pages as an intent extra. All
 * seven fields live in one String array in a fixed order, and writeToParcel and CREATOR move that
 * array whole, so the getters read the same slots on both sides.
 */
package com.yc.liaolive.videocall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CallExtraInfo implements Parcelable {
    public static final Creator<CallExtraInfo> CREATOR = new Creator<CallExtraInfo>() {
        @Override
        public CallExtraInfo createFromParcel(Parcel in) {
            // Rebuilds through the private array constructor, keeping the slot order that
            // writeToParcel wrote.
            return new CallExtraInfo(in.createStringArray());
        }

        @Override
        public CallExtraInfo[] newArray(int size) {
            return new CallExtraInfo[size];
        }
    };
    /**
     * Slot order is 0 toUserID, 1 toNickName, 2 toAvatar, 3 callUserID, 4 callAnchorID, 5
     * recevierId, 6 price; every getter relies on it.
     */
    private final String[] values;

    public CallExtraInfo(String toUserID, String toNickName, String toAvatar, String callUserID, String callAnchorID, String recevierId, String price) {
        this(new String[]{toUserID, toNickName, toAvatar, callUserID, callAnchorID, recevierId, price});
    }

    private CallExtraInfo(String[] values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getToUserID() {
        return values[0];
    }

    public String getToNickName() {
        return values[1];
    }

    public String getToAvatar() {
        return values[2];
    }

    public String getCallUserID() {
        return values[3];
    }

    public String getCallAnchorID() {
        return values[4];
    }

    public String getRecevierId() {
        return values[5];
    }

    public String getPrice() {
        return values[6];
    }
}
