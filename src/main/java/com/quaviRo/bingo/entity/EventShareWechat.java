/*
 * Parcelable event with no data. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so any new field needs matching writes and reads in the same order.
 */
package com.quaviRo.bingo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EventShareWechat implements Parcelable {


    public EventShareWechat() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected EventShareWechat(Parcel in) {
    }

    /**
     * Rebuilds an empty instance from a Parcel.
     */
    public static final Parcelable.Creator<EventShareWechat> CREATOR = new Parcelable.Creator<EventShareWechat>() {
        @Override
        public EventShareWechat createFromParcel(Parcel source) {
            return new EventShareWechat(source);
        }

        @Override
        public EventShareWechat[] newArray(int size) {
            return new EventShareWechat[size];
        }
    };
}
