/*
 * Parcelable pair of an origin string and its translation, written and read back in that order.
 */
package com.dratevex.translation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExampleBean implements Parcelable {
    private String origin;
    private String translate;

    public ExampleBean(String origin, String translate) {
        this.origin = origin;
        this.translate = translate;
    }

    public String getOrigin() {
        return origin;
    }

    public String getTranslate() {
        return translate;
    }

    public ExampleBean() {
    }

    /**
     * Reads origin then translate, the order writeToParcel uses. Both may be null, since
     * writeString/readString carry null through.
     */
    public ExampleBean(Parcel in) {
        origin = in.readString();
        translate = in.readString();
    }

    public static final Creator<ExampleBean> CREATOR = new Creator<ExampleBean>() {
        @Override
        public ExampleBean createFromParcel(Parcel in) {
            return new ExampleBean(in);
        }

        @Override
        public ExampleBean[] newArray(int size) {
            return new ExampleBean[size];
        }
    };

    /**
     * Same reads as the Parcel constructor, but into an existing instance.
     */
    public void readFromParcel(Parcel src) {
        origin = src.readString();
        translate = src.readString();
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here defines the layout both readers depend on.
        dest.writeString(origin);
        dest.writeString(translate);
    }
}
