/*
 * Mutable record of one song, carried both as a Parcelable and as a Serializable. The Parcel path
 * writes the fields in declaration order, and the Parcel constructor reads them back in the same
 * order, with the file list and the three flags in special encodings. UrlRequestFactory uses mid,
 * type and the first file's bit rate to request an address, and returns a copy with uri filled in.
 */
package com.calrovio.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrovio.music.http.bean.FileBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A song: online (type is its source), local, or a radio stream. It crosses the player's binder as a
 * Parcelable and screens pass lists of it as a Serializable extra.
 */
public class Music implements Parcelable, Serializable {
    /**
     * The song id sent with address requests; getMusicUrl keeps it on the copy it returns.
     */
    private String mid;
    private String title;
    private String album;
    private String albumId;
    /**
     * Holds the playable address. getMusicUrl sets it from the backend on a new Music rather than
     * on this one.
     */
    private String uri;
    private String lyric;
    private String artist;
    private String artistId;
    /**
     * Sent as the source with address requests.
     */
    private String type;
    private String coverBig;
    private String coverSmall;
    private String mvId;
    /**
     * Of the three cover fields, getMusicUrl copies only coverUri, so coverBig and coverSmall are
     * null on its result.
     */
    private String coverUri;
    private int existSQ;
    private int existHQ;
    /**
     * getMusicUrl takes the br of the first entry and falls back to "128" when this list is null
     * or empty. For example, files with br 320 then 128 give 320.
     */
    private List<FileBean> file;
    private int trackNumber;
    private long duration;
    private long date;
    private int singerCount;
    private int albumCount;
    private int fmType;
    private boolean love;
    private boolean select;
    private boolean cp;

    public Music() {
    }

    /**
     * Must read in the order writeToParcel writes. A field added to one needs the same position in
     * the other, or every later field is read shifted.
     */
    protected Music(Parcel in) {
        mid = in.readString();
        title = in.readString();
        album = in.readString();
        albumId = in.readString();
        uri = in.readString();
        lyric = in.readString();
        artist = in.readString();
        artistId = in.readString();
        type = in.readString();
        coverBig = in.readString();
        coverSmall = in.readString();
        mvId = in.readString();
        coverUri = in.readString();
        existSQ = in.readInt();
        existHQ = in.readInt();
        // readArrayList returns null when null was written and an ArrayList otherwise, using
        // FileBean's class loader to rebuild each element.
        file = in.readArrayList(FileBean.class.getClassLoader());
        trackNumber = in.readInt();
        duration = in.readLong();
        date = in.readLong();
        singerCount = in.readInt();
        albumCount = in.readInt();
        fmType = in.readInt();
        // Each flag is one byte, and any non-zero byte reads as true.
        love = in.readByte() != 0;
        select = in.readByte() != 0;
        cp = in.readByte() != 0;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public String getCoverSmall() {
        return coverSmall;
    }

    public void setCoverSmall(String coverSmall) {
        this.coverSmall = coverSmall;
    }

    public String getMvId() {
        return mvId;
    }

    public void setMvId(String mvId) {
        this.mvId = mvId;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public int getExistSQ() {
        return existSQ;
    }

    public void setExistSQ(int existSQ) {
        this.existSQ = existSQ;
    }

    public int getExistHQ() {
        return existHQ;
    }

    public void setExistHQ(int existHQ) {
        this.existHQ = existHQ;
    }

    public List<FileBean> getFile() {
        return file;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getSingerCount() {
        return singerCount;
    }

    public void setSingerCount(int singerCount) {
        this.singerCount = singerCount;
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public int getFmType() {
        return fmType;
    }

    public void setFmType(int fmType) {
        this.fmType = fmType;
    }

    public boolean isLove() {
        return love;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCp() {
        return cp;
    }

    public void setCp(boolean cp) {
        this.cp = cp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mid);
        dest.writeString(title);
        dest.writeString(album);
        dest.writeString(albumId);
        dest.writeString(uri);
        dest.writeString(lyric);
        dest.writeString(artist);
        dest.writeString(artistId);
        dest.writeString(type);
        dest.writeString(coverBig);
        dest.writeString(coverSmall);
        dest.writeString(mvId);
        dest.writeString(coverUri);
        dest.writeInt(existSQ);
        dest.writeInt(existHQ);
        // writeList tags each element with its type, so FileBean must be a type Parcel can write.
        // A null list writes a null marker that reads back as null.
        dest.writeList(file == null ? null : new ArrayList<>(file));
        dest.writeInt(trackNumber);
        dest.writeLong(duration);
        dest.writeLong(date);
        dest.writeInt(singerCount);
        dest.writeInt(albumCount);
        dest.writeInt(fmType);
        // true becomes 1 and false 0, matching the != 0 reads in the Parcel constructor.
        dest.writeByte((byte) (love ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (cp ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a song through the Parcel constructor; Artist reads its song list with it.
     */
    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    @Override
    public String toString() {
        // Prints only six fields; lyric, covers, the file list and the flags are left out.
        return "Music{mid=" + mid + ", title=" + title + ", artist=" + artist + ", album=" + album + ", type=" + type
                + ", uri=" + uri + "}";
    }
}
