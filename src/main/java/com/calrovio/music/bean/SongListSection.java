package com.calrovio.music.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the music hall's sections: a category's header, or one of its song lists. Each row
 * carries its category's id; the header also the id of its first list's category, which is its type
 * too, the entries the category's type.
 */
public class SongListSection extends SectionEntity<SongList> {
    private String id;
    private String dissId;
    private String type;

    public SongListSection(boolean isHeader, String header, String id, String dissId) {
        super(isHeader, header);
        this.id = id;
        this.dissId = dissId;
        this.type = dissId;
    }

    public SongListSection(SongList songList, String id, String type) {
        super(songList);
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getDissId() {
        return dissId;
    }

    public String getType() {
        return type;
    }
}
