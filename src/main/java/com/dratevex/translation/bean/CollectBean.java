/*
 * Holds one translated text pair with its two language values, three boolean flags and a long time
 * value, and moves it across Android Parcels. writeToParcel, the Parcel constructor used by
 * CREATOR, and readFromParcel all walk the same nine fields in the same order, so any change to
 * one of the three must be made to all of them.
 */
package com.dratevex.translation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectBean implements Parcelable {

    /**
     * Boxed Long, so it can hold null. It is public and also reached through getId/setId, and both
     * routes act on this same field.
     */
    public Long id;
    private String origin;
    private String translate;
    private String originLau;
    private String translateLau;
    private boolean collect;
    private boolean history;
    private boolean share;
    private long time;

    public CollectBean(Long id, String origin, String translate, String originLau,
                       String translateLau, boolean collect, boolean history,
                       boolean share, long time) {
        this.id = id;
        this.origin = origin;
        this.translate = translate;
        this.originLau = originLau;
        this.translateLau = translateLau;
        this.collect = collect;
        this.history = history;
        this.share = share;
        this.time = time;
    }

    public boolean getCollect() {
        return this.collect;
    }

    public boolean getHistory() {
        return this.history;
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

    public boolean getShare() {
        return this.share;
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

    public CollectBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, four strings, three
     * flag bytes, then time. Reordering either side shifts every later read onto the wrong field.
     */
    public CollectBean(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag first, so a null id comes back
        // as null rather than failing on unboxing.
        id = (Long) in.readValue(Long.class.getClassLoader());
        origin = in.readString();
        translate = in.readString();
        originLau = in.readString();
        translateLau = in.readString();
        // Any non-zero byte reads as true, so the 1 or 0 that writeToParcel writes round-trips
        // exactly.
        collect = in.readByte() != 0;
        history = in.readByte() != 0;
        share = in.readByte() != 0;
        time = in.readLong();
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the object, so it
     * must stay public, static and named exactly this.
     */
    public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel in) {
            return new CollectBean(in);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };

    /**
     * Repeats the Parcel constructor's reads onto an existing instance, overwriting every field.
     */
    public void readFromParcel(Parcel src) {
        id = (Long) src.readValue(Long.class
                .getClassLoader());
        origin = src.readString();
        translate = src.readString();
        originLau = src.readString();
        translateLau = src.readString();
        collect = src.readByte() != 0;
        history = src.readByte() != 0;
        share = src.readByte() != 0;
        time = src.readLong();
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setHistory(boolean history) {
        this.history = history;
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

    public void setShare(boolean share) {
        this.share = share;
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
        // Returns zero because no file descriptors are written; only a boxed Long, strings, bytes
        // and a long go into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(origin);
        dest.writeString(translate);
        dest.writeString(originLau);
        dest.writeString(translateLau);
        // Each flag takes one byte. For example, collect=true, history=false, share=true writes 1,
        // 0, 1.
        dest.writeByte(collect ? (byte) 1 : 0);
        dest.writeByte(history ? (byte) 1 : 0);
        dest.writeByte(share ? (byte) 1 : 0);
        dest.writeLong(time);
    }
}
