/*
 * Singer record passed between screens as a Parcelable, holding its songs as Music items.
 * UrlRequestFactory fills it from the singer table and a search, setting the name, id, picture,
 * source type and songs.
 */
package com.calrovio.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Parcelable, as the detail screen receives it in its intent; songs are those loaded for it. */
public class Artist implements Parcelable {
    private String name;
    private String artistId;
    private String picUrl;
    private String desc;
    private String type;
    /**
     * Starts empty, so a new Artist never returns null here. However, setSongs(null) survives a
     * parcel round trip as null.
     */
    private List<Music> songs = new ArrayList<>();

    public Artist() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one must be added at the
     * same place in the other.
     */
    protected Artist(Parcel in) {
        name = in.readString();
        artistId = in.readString();
        picUrl = in.readString();
        desc = in.readString();
        type = in.readString();
        songs = in.createTypedArrayList(Music.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(artistId);
        dest.writeString(picUrl);
        dest.writeString(desc);
        dest.writeString(type);
        // Writes each song through Music.writeToParcel without its class name, which is why the
        // reader needs Music.CREATOR.
        dest.writeTypedList(songs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };

    public List<Music> getSongs() {
        return songs;
    }

    public void setSongs(List<Music> songs) {
        this.songs = songs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
