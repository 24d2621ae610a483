/*
 * Parcelable record of a translated text pair with its two language values, a nullable id and a
 * long time value. It has the same layout as CollectBean without the three flag bytes, so the two
 * cannot read each other's Parcels. writeToParcel, the Parcel constructor and readFromParcel must
 * keep the same field order.
 */
package com.dratevex.translation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryBean implements Parcelable {

    /**
     * Boxed so it can be null, and it is written with writeValue so a null survives the Parcel
     * trip.
     */
    public Long id;
    private String origin;
    private String translate;
    private String originLau;
    private String translateLau;
    private long time;

    public HistoryBean(Long id, String origin, String translate,
                       String originLau, String translateLau, long time) {
        this.id = id;
        this.origin = origin;
        this.translate = translate;
        this.originLau = originLau;
        this.translateLau = translateLau;
        this.time = time;
    }

    public Long getId() {
        return this.id;
    }

    public String getOrigin() {
        return this.origin;
    }

    public String getOriginLau() {
        return this.originLau;
    }

    public long getTime() {
        return this.time;
    }

    public String getTranslate() {
        return this.translate;
    }

    public String getTranslateLau() {
        return this.translateLau;
    }

    public HistoryBean() {
    }

    /**
     * Order is id, origin, translate, originLau, translateLau, time, matching writeToParcel. A
     * mismatch misreads every field after it.
     */
    public HistoryBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        origin = in.readString();
        translate = in.readString();
        originLau = in.readString();
        translateLau = in.readString();
        time = in.readLong();
    }

    public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
        @Override
        public HistoryBean createFromParcel(Parcel in) {
            return new HistoryBean(in);
        }

        @Override
        public HistoryBean[] newArray(int size) {
            return new HistoryBean[size];
        }
    };

    /**
     * Duplicates the Parcel constructor's reads; keep the two identical when fields change.
     */
    public void readFromParcel(Parcel src) {
        id = (Long) src.readValue(Long.class.getClassLoader());
        origin = src.readString();
        translate = src.readString();
        originLau = src.readString();
        translateLau = src.readString();
        time = src.readLong();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginLau(String originLau) {
        this.originLau = originLau;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setTranslateLau(String translateLau) {
        this.translateLau = translateLau;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue adds a type tag ahead of the Long, which is how a null id is told apart from
        // a number on reading.
        dest.writeValue(id);
        dest.writeString(origin);
        dest.writeString(translate);
        dest.writeString(originLau);
        dest.writeString(translateLau);
        dest.writeLong(time);
    }
}
