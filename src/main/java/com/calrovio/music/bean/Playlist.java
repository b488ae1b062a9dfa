/*
 * Carries a song list's metadata together with its songs as an Android Parcelable, so a whole list
 * can be passed between components in one piece. writeToParcel writes eleven strings, then four
 * longs, then the typed song list, and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order. Adding, removing or moving a field means changing both methods the
 * same way. get_private and set_private read and write the same is_private field as getIs_private
 * and setIs_private.
 */
package com.calrovio.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A song list: one of the user's sheets, an official sheet, an album or a platform playlist.
 */
public class Playlist implements Parcelable {
    private String pid;
    private String name;
    private String des;
    private String order;
    private String coverUrl;
    private String type;
    private String source;
    private String showCount;
    private String is_private;
    private String hotrank;
    private String sheetType;
    private long total;
    private long updateDate;
    private long date;
    private long playCount;
    /**
     * Starts as an empty list so a new Playlist never hands out null here, though setMusicList can
     * still store null.
     */
    private List<Music> musicList = new ArrayList<>();

    public Playlist() {
    }

    /**
     * A Parcel carries no field names, so each read must match writeToParcel's order; one mismatch
     * shifts every later value into the wrong field.
     */
    protected Playlist(Parcel in) {
        pid = in.readString();
        name = in.readString();
        des = in.readString();
        order = in.readString();
        coverUrl = in.readString();
        type = in.readString();
        source = in.readString();
        showCount = in.readString();
        is_private = in.readString();
        hotrank = in.readString();
        sheetType = in.readString();
        total = in.readLong();
        updateDate = in.readLong();
        date = in.readLong();
        playCount = in.readLong();
        // createTypedArrayList gives back null when the writer wrote a null list, so a Playlist
        // sent with a null musicList arrives with null, not an empty list.
        musicList = in.createTypedArrayList(Music.CREATOR);
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getHotrank() {
        return hotrank;
    }

    public void setHotrank(String hotrank) {
        this.hotrank = hotrank;
    }

    public String getSheetType() {
        return sheetType;
    }

    public void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public List<Music> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
    }

    /** is_private, under the name the music hall and "我的" use. */
    public String get_private() {
        return is_private;
    }

    /**
     * Writes the same field as setIs_private, so either setter changes what both getters return.
     */
    public void set_private(String is_private) {
        this.is_private = is_private;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(name);
        dest.writeString(des);
        dest.writeString(order);
        dest.writeString(coverUrl);
        dest.writeString(type);
        dest.writeString(source);
        dest.writeString(showCount);
        dest.writeString(is_private);
        dest.writeString(hotrank);
        dest.writeString(sheetType);
        dest.writeLong(total);
        dest.writeLong(updateDate);
        dest.writeLong(date);
        dest.writeLong(playCount);
        // The songs are written with Music's own parcelling, which Music.CREATOR on the reading
        // side must mirror; a null list stays null across the Parcel.
        dest.writeTypedList(musicList == null ? null : new ArrayList<>(musicList));
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are among the parcelled
        // contents.
        return 0;
    }

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            return new Playlist(in);
        }

        @Override
        public Playlist[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return new Playlist[size];
        }
    };
}
