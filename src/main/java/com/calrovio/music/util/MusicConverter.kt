/*
 * Turns network response beans, database rows and local-library records into the app's Music,
 * Artist, Album, Playlist and SongListSection objects, and turns several song sources back into
 * SearchBean.ListBean entries. Nearly every converter walks its input once, builds one fresh
 * object per element, copies fields across and rebuilds each nested file (quality variant) list as
 * new objects, so the output keeps the input order. The only exception to one-in-one-out is
 * recommendToSections, which also inserts one header entry per group. The companion holds two DAOs
 * that only saveFavorites uses; it wipes the favorite tables and then refills them.
 */
package com.calrovio.music.util

import android.text.TextUtils

import com.calrovio.music.bean.Album
import com.calrovio.music.bean.Artist
import com.calrovio.music.bean.Music
import com.calrovio.music.bean.Playlist
import com.calrovio.music.bean.SongList
import com.calrovio.music.bean.SongListSection
import com.calrovio.music.db.DBManager
import com.calrovio.music.db.gen.FavFileDao
import com.calrovio.music.db.gen.FavoriteDao
import com.calrovio.music.db.table.FavFile
import com.calrovio.music.db.table.Favorite
import com.calrovio.music.db.table.PlayQueue
import com.calrovio.music.db.table.SDCardMusic
import com.calrovio.music.db.table.Singer
import com.calrovio.music.http.bean.AlbumBean
import com.calrovio.music.http.bean.AlbumSongBean
import com.calrovio.music.http.bean.FMInfoBean
import com.calrovio.music.http.bean.FileBean
import com.calrovio.music.http.bean.MusicBSBean
import com.calrovio.music.http.bean.OfficialSheetDetailBean
import com.calrovio.music.http.bean.PlaylistInfoBean
import com.calrovio.music.http.bean.RecommendSonglistBean
import com.calrovio.music.http.bean.SearchBean
import com.calrovio.music.http.bean.SheetBean
import com.calrovio.music.http.bean.SongListBean
import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat

/**
 * @describe 歌曲数据转换器
 */
class MusicConverter {

    /**
     * All converters live on the companion, so callers use them without an instance and share the
     * two DAO fields below.
     */
    companion object {

        /**
         * Song rows written by saveFavorites; the table is emptied at the start of every
         * saveFavorites call.
         */
        private val favoriteDao: FavoriteDao
        /**
         * Per-quality file rows written by saveFavorites, each pointing back to its favorite row
         * through fid.
         */
        private val favFileDao: FavFileDao

        /**
         * Runs once, the first time any companion member is touched, so DBManager's session must
         * be obtainable before even the pure converters are called; an exception here surfaces on
         * that first call.
         */
        init {
            favoriteDao = DBManager.getInstance().daoSession.favoriteDao
            favFileDao = DBManager.getInstance().daoSession.favFileDao
        }

        /**
         * 搜索结果为实体，转化为歌曲
         */
        fun searchToMusic(searchBeans: List<SearchBean.ListBean>, source: String): List<Music> {
            // Result list filled in the same order as searchBeans, one Music per bean.
            val list = ArrayList<Music>()

            for (bean in searchBeans) {
                val music = Music()
                // 设置Mid
                val fileBeans = bean.file
                // The first file entry's id becomes the song's mid; when file is null or empty,
                // mid keeps whatever Music() starts with. Example: file [{id "a"}, {id "b"}] gives
                // mid "a".
                if (fileBeans != null && fileBeans.size > 0) {
                    music.setMid(fileBeans[0].id)
                }

                music.setTitle(bean.name)
                music.setAlbumId(bean.album)
                music.setAlbum(bean.albumname)
                music.setUri(bean.url_id)
                music.setLyric(bean.lyric_id)
                music.setArtist(bean.artist)
                music.setArtistId(bean.artistID)
                music.setType(source)
                music.setCoverBig(bean.pic_id)
                // The same pic_id value goes into coverBig, coverSmall and, two lines below,
                // coverUri.
                music.setCoverSmall(bean.pic_id)
                music.setMvId(bean.mv_id)
                music.setCoverUri(bean.pic_id)
                music.setExistSQ(bean.existSQ)
                music.setExistHQ(bean.existHQ)

                // Each file entry is copied into a new FileBean. orEmpty turns a null file list
                // into an empty one, so this converter always sets a non-null file list, possibly
                // empty.
                val fileBeanPutList = ArrayList<com.calrovio.music.http.bean.FileBean>()
                for (fileBean in fileBeans.orEmpty()) {
                    val fileBeanPut = com.calrovio.music.http.bean.FileBean()
                    fileBeanPut.id = fileBean.id
                    fileBeanPut.br = fileBean.br
                    fileBeanPut.format = fileBean.format
                    fileBeanPut.quality = fileBean.quality
                    fileBeanPut.size = fileBean.size
                    fileBeanPutList.add(fileBeanPut)
                }
                music.setFile(fileBeanPutList)
                // Writes one debug line for every converted song, so the log grows with the size
                // of the result.
                com.orhanobut.logger.Logger.d("MusicInfo---:" + music.toString())
                list.add(music)
            }
            return list
        }

        /**
         * 获取专辑歌曲实体，转化为歌曲
         */
        fun albumSongsToMusic(data: List<AlbumSongBean.ListBean>,
                              source: String, coverImgPath: String, albumId: String, albumName: String): List<Music> {
            // Same mapping as searchToMusic, except that album identity and coverUri come from the
            // arguments, not from each bean.
            val list = ArrayList<Music>()

            for (bean in data) {
                val music = Music()
                // 设置Mid
                val fileBeans = bean.file
                if (fileBeans != null && fileBeans.size > 0) {
                    music.setMid(fileBeans[0].id)
                }
                music.setTitle(bean.name)
                // Every song in the result gets the caller's albumId and albumName, whatever the
                // bean itself holds.
                music.setAlbumId(albumId)
                music.setAlbum(albumName)
                music.setUri(bean.url_id)
                music.setLyric(bean.lyric_id)
                music.setArtist(bean.artist)
                music.setType(source)
                music.setCoverBig(bean.pic_id)
                music.setCoverSmall(bean.pic_id)
                music.setMvId(bean.mv_id)
                // coverUri takes the album cover path that was passed in, while coverBig and
                // coverSmall still come from the song's own pic_id.
                music.setCoverUri(coverImgPath)
                music.setExistSQ(bean.existSQ)
                music.setExistHQ(bean.existHQ)

                // File variants are copied one by one, and a null file list gives an empty list,
                // as in searchToMusic.
                val fileBeanPutList = ArrayList<com.calrovio.music.http.bean.FileBean>()
                for (fileBean in fileBeans.orEmpty()) {
                    val fileBeanPut = com.calrovio.music.http.bean.FileBean()
                    fileBeanPut.id = fileBean.id
                    fileBeanPut.br = fileBean.br
                    fileBeanPut.format = fileBean.format
                    fileBeanPut.quality = fileBean.quality
                    fileBeanPut.size = fileBean.size
                    fileBeanPutList.add(fileBeanPut)
                }
                music.setFile(fileBeanPutList)
                list.add(music)
            }
            // Logs the result size once per call, not once per song.
            com.orhanobut.logger.Logger.d("data2Music2: size=" + list.size)
            return list
        }

        /**
         * 歌单详情歌曲转化为歌曲，使用指定的封面
         */
        fun playlistToMusicWithCover(data: List<PlaylistInfoBean.ListBean>,
                                     source: String, coverImgPath: String): List<Music> {
            // Playlist-detail songs with a cover supplied by the caller; album, album id and mv id
            // are not copied by this variant.
            val list = ArrayList<Music>()

            for (bean in data) {
                val music = Music()
                // 设置Mid
                val fileBeans = bean.file
                if (fileBeans != null && fileBeans.size > 0) {
                    music.setMid(fileBeans[0].id)
                }
                // Only the fields below are mapped; anything else on Music keeps its default.
                music.setTitle(bean.name)
                music.setUri(bean.url_id)
                music.setLyric(bean.lyric_id)
                music.setArtist(bean.artist)
                music.setType(source)
                music.setCoverBig(bean.pic_id)
                music.setCoverSmall(bean.pic_id)
                // The supplied cover path fills coverUri, so every song in the playlist shares it.
                music.setCoverUri(coverImgPath)
                music.setExistSQ(bean.existSQ)
                music.setExistHQ(bean.existHQ)

                // A null file list yields an empty list here, not a missing one.
                val fileBeanPutList = ArrayList<com.calrovio.music.http.bean.FileBean>()
                for (fileBean in fileBeans.orEmpty()) {
                    val fileBeanPut = com.calrovio.music.http.bean.FileBean()
                    fileBeanPut.id = fileBean.id
                    fileBeanPut.br = fileBean.br
                    fileBeanPut.format = fileBean.format
                    fileBeanPut.quality = fileBean.quality
                    fileBeanPut.size = fileBean.size
                    fileBeanPutList.add(fileBeanPut)
                }
                music.setFile(fileBeanPutList)
                list.add(music)
            }
            com.orhanobut.logger.Logger.d("data2Music3: size=" + list.size)
            return list
        }

        /**
         * 歌单详情歌曲转化为歌曲
         */
        fun playlistToMusic(data: List<PlaylistInfoBean.ListBean>, source: String): List<Music> {
            // Same as playlistToMusicWithCover except that mvId is copied and coverUri is left
            // unset.
            val list = ArrayList<Music>()

            for (bean in data) {
                val music = Music()
                // 设置Mid
                val fileBeans = bean.file
                if (fileBeans != null && fileBeans.size > 0) {
                    music.setMid(fileBeans[0].id)
                }
                music.setTitle(bean.name)
                music.setUri(bean.url_id)
                music.setLyric(bean.lyric_id)
                music.setArtist(bean.artist)
                music.setType(source)
                music.setCoverBig(bean.pic_id)
                music.setCoverSmall(bean.pic_id)
                // mv id is carried over in this variant only; the variant with a cover does not
                // set it.
                music.setMvId(bean.mv_id)
                music.setExistSQ(bean.existSQ)
                music.setExistHQ(bean.existHQ)

                // File variants are rebuilt; a null file list becomes an empty list.
                val fileBeanPutList = ArrayList<com.calrovio.music.http.bean.FileBean>()
                for (fileBean in fileBeans.orEmpty()) {
                    val fileBeanPut = com.calrovio.music.http.bean.FileBean()
                    fileBeanPut.id = fileBean.id
                    fileBeanPut.br = fileBean.br
                    fileBeanPut.format = fileBean.format
                    fileBeanPut.quality = fileBean.quality
                    fileBeanPut.size = fileBean.size
                    fileBeanPutList.add(fileBeanPut)
                }
                music.setFile(fileBeanPutList)
                list.add(music)
            }
            return list
        }

        /**
         * 官方歌单实体转化为歌曲
         */
        fun officialSheetToMusic(data: List<OfficialSheetDetailBean.SonglistBean>, source: String): List<Music> {
            // Official-sheet songs carry a songname and a name, nullable quality flags, and their
            // own source, each handled below.
            val list = ArrayList<Music>()

            for (bean in data) {
                val music = Music()
                // 设置Mid
                val fileBeans = bean.file
                // mid comes from the first file entry's id, not from songmid; with no files it
                // stays at its default.
                if (fileBeans != null && fileBeans.size > 0) {
                    music.setMid(fileBeans[0].id)
                }
                // songname is preferred, and name is used only when songname is null or empty.
                // Example: songname "" and name "X" gives title "X".
                music.setTitle(bean.songname)
                if (TextUtils.isEmpty(music.getTitle())) {
                    music.setTitle(bean.name)
                }
                // Album fields come from the bean here, unlike albumSongsToMusic.
                music.setAlbumId(bean.albumid)
                music.setAlbum(bean.album)
                music.setUri(bean.url_id)
                music.setLyric(bean.lyric_id)
                music.setArtist(bean.artist)
                // A non-empty source argument overrides the per-song source; passing "" lets each
                // song keep bean.source.
                if (!TextUtils.isEmpty(source)) {
                    music.setType(source)
                } else{
                    music.setType(bean.source)
                }
                music.setCoverBig(bean.pic_id)
                music.setCoverSmall(bean.pic_id)
                // The quality flags are nullable on this bean and converted with toInt; a null
                // flag leaves the Music default in place.
                if(bean.existSQ != null) {
                    music.setExistSQ(bean.existSQ!!.toInt())
                }
                if(bean.existHQ != null) {
                    music.setExistHQ(bean.existHQ!!.toInt())
                }

                // Unlike the converters above, a null file list leaves Music.file unset rather
                // than setting an empty list.
                if(bean.file != null) {
                    val fileBeanPutList = ArrayList<com.calrovio.music.http.bean.FileBean>()
                    for (fileBean in bean.file) {
                        val fileBeanPut = com.calrovio.music.http.bean.FileBean()
                        fileBeanPut.id = fileBean.id
                        fileBeanPut.br = fileBean.br
                        fileBeanPut.format = fileBean.format
                        fileBeanPut.quality = fileBean.quality
                        fileBeanPut.size = fileBean.size
                        fileBeanPutList.add(fileBeanPut)
                    }
                    music.setFile(fileBeanPutList)
                }
                list.add(music)
            }
            return list
        }

        /**
         * 播放队列实体转化为歌曲
         */
        fun queueToMusic(data: List<PlayQueue>): List<Music> {
            // map keeps queue order and yields one Music per PlayQueue row.
            return data.map {
                Music().also { music ->
                    val files = it.files
                    if (files != null && files.size > 0) {
                        // Queue file rows store the file id in mid, so the first one's mid becomes
                        // the song's mid.
                        music.mid = files[0].mid
                    }
                    music.title = it.name
                    music.album = it.albumname
                    music.albumId = it.album
                    music.uri = it.url_id
                    // Queue rows have no mv id or quality flags, so those Music fields keep their
                    // defaults.
                    music.lyric = it.lyric_id
                    music.artist = it.artist
                    music.type = it.source
                    music.coverBig = it.pic_id
                    music.coverSmall = it.pic_id
                    // The file list is built only when files is non-null; each queue file's mid
                    // becomes the FileBean id.
                    it.files?.let { fileList ->
                        music.file = fileList.map { queueFile ->
                            com.calrovio.music.http.bean.FileBean().apply {
                                id = queueFile.mid
                                br = queueFile.br
                                format = queueFile.format
                                quality = queueFile.quality
                                size = queueFile.size
                            }
                        }
                    }
                }
            }
        }

        /**
         * 本地歌曲实体转化为歌曲
         */
        fun sdCardToMusic(data: List<SDCardMusic>): List<Music> {
            // Local songs get their file path as uri and no type or file list, because SDCardMusic
            // does not carry them.
            return data.map { sdCardMusic ->
                Music().also {
                    // mid is copied from the local row as is, unlike the network converters, which
                    // take it from the first file entry.
                    it.mid = sdCardMusic.mid
                    it.title = sdCardMusic.title
                    it.album = sdCardMusic.albumName
                    it.albumId = sdCardMusic.albumId
                    it.artist = sdCardMusic.singerName
                    it.artistId = sdCardMusic.singerId
                    it.uri = sdCardMusic.path
                    // Only coverBig is set; coverSmall and coverUri stay at their defaults.
                    it.coverBig = sdCardMusic.cover
                    it.trackNumber = sdCardMusic.trackNumber
                    it.duration = sdCardMusic.duration
                    it.date = sdCardMusic.date
                    // Singer and album counts are copied per song from the local record.
                    it.singerCount = sdCardMusic.singerCount
                    it.albumCount = sdCardMusic.albumCount
                }
            }
        }

        /**
         * 歌单实体转化为歌曲，fmtype为空时fmType为0
         */
        fun songListToMusic(data: List<SongList>): List<Music> {
            // Each sheet becomes a playable entry: fmid as mid, sheetname as title, avatar as
            // cover.
            return data.map { songList ->
                Music().also {
                    it.mid = songList.fmid
                    it.title = songList.sheetname
                    it.type = songList.source
                    it.coverBig = songList.avatar
                    // fmtype is parsed only when it is non-null and non-empty, otherwise 0.
                    // Example: "3" gives 3 and "" gives 0. A non-numeric string makes toInt throw
                    // NumberFormatException, which ends the whole map.
                    it.fmType = (if(songList.fmtype!=null && songList.fmtype!!.isNotEmpty()) songList.fmtype!!.toInt() else 0)
                }
            }
        }

        /**
         * 电台列表实体转化为歌曲
         */
        fun fmListToMusic(data: List<MusicBSBean.FmlistBean>, source: String): List<Music> {
            // Radio track list mapped in order, one Music per FmlistBean.
            val list = ArrayList<Music>()
            for(fmlistBean in data)
            {
                val music = Music()
                val file = fmlistBean.file
                if (file != null && file.size>0) {
                    // As elsewhere, the first file's id is the mid; no files leaves mid at its
                    // default.
                    music.mid = file[0].id
                }

                music.title = fmlistBean.name
                music.albumId = fmlistBean.album
                music.uri = fmlistBean.url_id
                music.lyric = fmlistBean.lyric_id
                music.artist = fmlistBean.artist
                music.type = source
                music.coverBig = fmlistBean.pic_id
                music.coverSmall = fmlistBean.pic_id
                // These assignments go through Kotlin property syntax; the fields are the same
                // ones the setters above fill.
                music.existSQ = fmlistBean.existSQ
                music.existHQ = fmlistBean.existHQ
                // File variants are set only when fmlistBean.file is non-null; otherwise
                // Music.file is untouched.
                if(fmlistBean.file != null) {
                    val list1 = ArrayList<com.calrovio.music.http.bean.FileBean>()
                    for (bean in fmlistBean.file) {
                        val fileBean = com.calrovio.music.http.bean.FileBean()
                        fileBean.id = bean.id
                        // br is turned into its string form and size into an Int, because this
                        // bean's field types differ from FileBean's.
                        fileBean.br = bean.br.toString()
                        fileBean.format = bean.format
                        fileBean.quality = bean.quality
                        fileBean.size =  bean.size.toInt()
                        list1.add(fileBean)
                    }
                    music.file = list1
                }

                list.add(music)
            }
            return list

        }

        /**
         * 电台信息实体转化为歌曲
         */
        fun fmInfoToMusic(data: FMInfoBean): Music {
            // Builds a single Music for a station: numeric fmid rendered as a string for mid,
            // playurl as uri, and no file list.
            return Music().also {
                it.mid = data.fmid.toString()
                it.title = data.fmname
                it.type = data.source
                it.coverBig = data.imageurl
                it.uri = data.playurl
            }
        }


        /**
         * 歌手Singer实体转化为Artist实体
         */
        fun singersToArtists(singerBeans: List<Singer>): List<Artist> {
            // Each Singer row becomes an Artist, in input order.
            val list = ArrayList<Artist>()
            for(singer in singerBeans)
            {
                val artist = Artist()
                artist.name = singer.singername
                artist.artistId = singer.singer_mid
                artist.picUrl = singer.singer_pic
                // The singer's country is what ends up in the artist's desc field.
                artist.desc = singer.country
                list.add(artist)
            }
            return list
        }

        /**
         * 专辑列表实体转化为专辑
         */
        fun albumBeanToAlbums(data: AlbumBean): List<Album> {
            // Iterates data.list; every album shares the container's source as its type.
            val list = ArrayList<Album>()
            for(albumBeans in data.list)
            {
                val album = Album()
                album.albumId = albumBeans.id
                album.artistName = albumBeans.artist
                album.name = albumBeans.name
                album.count = albumBeans.songcount
                album.cover = albumBeans.imgurl
                // source lives on the wrapper, not on each entry, so it is copied from data for
                // every album.
                album.type = data.source
                album.createTime = albumBeans.publishtime
                list.add(album)
            }
            return list
        }
        /**
         * 歌单列表实体转化为专辑，带播放次数
         */
        fun songListBeanToAlbums(data: SongListBean): List<Album> {
            // Same mapping as albumBeanToAlbums for a SongListBean, with playCount added.
            val list = ArrayList<Album>()
            for(albumBeans in data.list)
            {
                val album = Album()
                album.albumId = albumBeans.id
                album.artistName = albumBeans.artist
                album.name = albumBeans.name
                album.count = albumBeans.songcount
                album.cover = albumBeans.imgurl
                album.type = data.source
                album.createTime = albumBeans.publishtime
                // Play count is the only field this converter adds beyond albumBeanToAlbums.
                album.playCount = albumBeans.playcount
                list.add(album)
            }
            return list
        }

        /**
         * 歌单实体转化为Playlist，playlistId为2时取dissid，否则取sheetid
         */
        fun sheetsToPlaylists(data: List<SheetBean>, playlistId: Int):List<Playlist>
        {
            // One Playlist per SheetBean, in input order; playlistId decides which id field
            // becomes pid.
            val list = ArrayList<Playlist>()
            for(sheetBean in data)
            {
                val playlist = Playlist()
                // playlistId 2 picks dissid; 1 and every other value pick sheetid. Example:
                // playlistId 2 gives pid = dissid, and playlistId 3 gives pid = sheetid.
                when (playlistId) {
                    1 -> playlist.pid = sheetBean.sheetid
                    2 -> playlist.pid = sheetBean.dissid
                    else -> playlist.pid = sheetBean.sheetid
                }
                playlist.name = sheetBean.sheetname
                // A null songcount becomes total 0; otherwise it is widened to Long.
                if(sheetBean.songcount == null) {
                    playlist.total = 0
                } else {
                    playlist.total = sheetBean.songcount!!.toLong()
                }
                if(sheetBean.commit_time!=null) {
                    // commit_time is parsed with the pattern yyyy-MM-dd into epoch millis for
                    // updateDate; a null commit_time leaves updateDate unset.
                    playlist.updateDate = TimeUtils.string2Millis(sheetBean.commit_time, SimpleDateFormat("yyyy-MM-dd"))
                }
                if(sheetBean.create_time != null) {
                    // create_time fills date with the same pattern; null leaves it unset.
                    playlist.date = TimeUtils.string2Millis(sheetBean.create_time, SimpleDateFormat("yyyy-MM-dd"))
                }
                playlist.des = sheetBean.desc
                playlist.order = sheetBean.score
                playlist.coverUrl = sheetBean.avatar
                playlist.type = sheetBean.type
                playlist.source=sheetBean.source
                // A null listennum leaves playCount at its default instead of 0.
                if(sheetBean.listennum != null) {
                    playlist.playCount = sheetBean.listennum!!.toLong()
                }
                playlist.showCount = (sheetBean.showcount)
                list.add(playlist)
            }

            return list
        }

        /**
         * 歌单实体转化为Playlist，type为4时取cate_id，为2时取dissid，否则取sheetid
         */
        fun songListToPlaylist(data: SongList):Playlist
        {
            // Picks pid from the integer value of type: 2 gives dissid, 4 gives cate_id, and 1 or
            // any other value gives sheetid.
            val playlist = Playlist()
            when (data.type.toInt()) {
                1 -> playlist.pid = data.sheetid
                2 -> playlist.pid = data.dissid
                4 -> playlist.pid = data.cate_id
                else -> playlist.pid = data.sheetid
            }
            playlist.name = data.sheetname
            // songcount and listennum are converted without the null checks that sheetsToPlaylists
            // makes.
            playlist.total = data.songcount.toLong()
            if(data.update_date!=null) {
                // update_date, not commit_time, fills updateDate here; a null update_date leaves
                // it unset.
                playlist.updateDate = TimeUtils.string2Millis(data.update_date, SimpleDateFormat("yyyy-MM-dd"))
            }
            if(data.create_time != null) {
                playlist.date = TimeUtils.string2Millis(data.create_time, SimpleDateFormat("yyyy-MM-dd"))
            }
            playlist.des = data.desc
            playlist.order = data.score
            playlist.coverUrl = data.avatar
            playlist.type = data.type
            playlist.source=data.source
            playlist.playCount = data.listennum.toLong()
            playlist.showCount = (data.showcount)
            // The privacy flag is copied in this converter only; sheetsToPlaylists does not carry
            // it.
            playlist.is_private = data.is_private
            return playlist

        }
        /**
         * Delegates each element to songListToPlaylist, so both share the pid rules; output order
         * matches input.
         */
        fun songListsToPlaylists(data :  List<SongList>):List<Playlist>
        {
            val playlistList = ArrayList<Playlist>()
            for(songListBean in data)
            {
                playlistList.add( songListToPlaylist(songListBean))
            }

            return playlistList

        }

        /**
         * 清空收藏表后保存新的收藏歌曲及其文件信息
         */
        fun saveFavorites(data: List<OfficialSheetDetailBean.SonglistBean>):List<Favorite>
        {
            // Both tables are emptied before any insert, so afterwards they hold exactly this
            // call's songs; an empty input leaves both tables empty.
            favoriteDao.deleteAll()
            favFileDao.deleteAll()
            //更新数据库内容
            val list = ArrayList<Favorite>()

            for(songBean in data)
            {

                // One Favorite row per song, built in input order and also returned to the caller.
                val favorite = Favorite()
                favorite.fid =songBean.id
                favorite.mid =songBean.songmid
                favorite.sheetId = songBean.sheetid
                favorite.albumName =songBean.album
                favorite.albumId=songBean.albumid
                favorite.singerName = songBean.artist
                favorite.title= songBean.songname
                favorite.lyricId =songBean.lyric_id
                favorite.picId = songBean.pic_id
                favorite.urlId =songBean.url_id
                favorite.source = songBean.source
                favorite.existSQ = songBean.existSQ
                favorite.existHQ = songBean.existHQ
                // The favorite is saved before its files because favorite.id, used just below as
                // each file's fid, is the key of the saved row.
                favoriteDao.save(favorite)
                // Songs with a null file list get a favorite row but no FavFile rows.
                if(songBean.file != null) {
                    for (fav in songBean.file!!) {
                        val favFileBean = FavFile()
                        favFileBean.fid = favorite.id
                        favFileBean.mid = fav.id
                        favFileBean.size = fav.size
                        favFileBean.quality = fav.quality
                        favFileBean.format = fav.format
                        favFileBean.br = fav.br
                        favFileDao.save(favFileBean)
                    }
                }

                // The returned list holds the same entity objects that were saved.
                list.add(favorite)
            }

            return list

        }

        /**
         * Copies search-result file beans into FileBean objects field by field, one per input, in
         * order.
         */
        fun favFilesToFileBeans(data: List<SearchBean.ListBean.FileBean>) :List<FileBean>
        {
            val list = ArrayList<FileBean>()
            for(favFileBean in data)
            {
                val fileBean = FileBean()
                fileBean.id = favFileBean.id
                fileBean.br = favFileBean.br
                fileBean.format = (favFileBean.format)
                fileBean.quality = favFileBean.quality
                fileBean.size = favFileBean.size
                list.add(fileBean)
            }

            return list
        }

        /**
         * Reverse conversion for album songs; albumId and albumName come from the arguments and
         * are set on every entry.
         */
        fun albumSongsToSearchBeans(data: List<AlbumSongBean.ListBean>, albumName: String, albumId: String):List<SearchBean.ListBean>
        {
            val list = ArrayList<SearchBean.ListBean>()
            for(albumSongBean in data)
            {
                val listBean = SearchBean.ListBean()
                listBean.id = albumSongBean.id
                listBean.name =albumSongBean.name
                listBean.album =albumId
                listBean.albumname =albumName
                listBean.artist =albumSongBean.artist
                listBean.url_id =albumSongBean.url_id
                listBean.pic_id =albumSongBean.pic_id
                listBean.lyric_id =albumSongBean.lyric_id
                listBean.existSQ = albumSongBean.existSQ
                listBean.existHQ = albumSongBean.existHQ
                // The list is always created but attached only when the song's file list is
                // non-null; otherwise listBean.file keeps its default.
                val fileBeans=ArrayList<SearchBean.ListBean.FileBean>()
                if(albumSongBean.file!=null ) {
                    for (file in albumSongBean.file!!) {
                        val fileBean = SearchBean.ListBean.FileBean()
                        fileBean.id = file!!.id
                        fileBean.br = file!!.br
                        fileBean.format = file!!.format
                        fileBean.quality = file!!.quality
                        fileBean.size = file!!.size
                        fileBeans.add(fileBean)
                    }
                    listBean.file = fileBeans
                }
                list.add(listBean)
            }
            return list
        }

        /**
         * Reverse conversion for playlist-detail songs; album and artist ids are copied from the
         * bean.
         */
        fun playlistInfoToSearchBeans(data: List<PlaylistInfoBean.ListBean>):List<SearchBean.ListBean>
        {
            val list = ArrayList<SearchBean.ListBean>()
            for( playlistInfo in data)
            {
                val listBean = SearchBean.ListBean()
                listBean.id = playlistInfo.id
                listBean.name =playlistInfo.name
                listBean.album =playlistInfo.albumID
                listBean.albumname =playlistInfo.albumname
                listBean.artist =playlistInfo.artist
                listBean.artistID =playlistInfo.artistID
                listBean.url_id =playlistInfo.url_id
                listBean.pic_id =playlistInfo.pic_id
                listBean.lyric_id =playlistInfo.lyric_id
                listBean.existSQ = playlistInfo.existSQ
                listBean.existHQ = playlistInfo.existHQ
                val fileBeans=ArrayList<SearchBean.ListBean.FileBean>()
                // File variants are copied only when present; a null list leaves listBean.file at
                // its default.
                if(playlistInfo.file!=null ) {
                    for (file in playlistInfo.file!!) {
                        val fileBean = SearchBean.ListBean.FileBean()
                        fileBean.id = file!!.id
                        fileBean.br = file!!.br
                        fileBean.format = file!!.format
                        fileBean.quality = file!!.quality
                        fileBean.size = file!!.size
                        fileBeans.add(fileBean)
                    }
                    listBean.file = fileBeans
                }
                list.add(listBean)
            }
            return list
        }

        /**
         * Music back to a search bean: mid becomes id, uri becomes url_id, coverBig becomes pic_id
         * and type becomes source. Lyric id and quality flags are not copied. Example: a search
         * bean with id "x" and first file id "f1" passed through searchToMusic and then here comes
         * back with id "f1".
         */
        fun musicToSearchBeans(data: List<Music>):List<SearchBean.ListBean>
        {
            val list = ArrayList<SearchBean.ListBean>()
            for(music in data)
            {
                val listBean = SearchBean.ListBean()
                listBean.id = music.mid
                listBean.name =music.title
                listBean.album =music.albumId
                listBean.albumname =music.album
                listBean.artist =music.artist
                listBean.artistID =music.artistId
                listBean.url_id =music.uri
                listBean.pic_id =music.coverBig
                listBean.source = music.type
                val fileBeans=ArrayList<SearchBean.ListBean.FileBean>()
                // Music.file is read as nullable here; when it is null, no file list is attached.
                if(music.file!=null ) {
                    for (file in music.file!!) {
                        val fileBean = SearchBean.ListBean.FileBean()
                        fileBean.id = file!!.id
                        fileBean.br = file!!.br
                        fileBean.format = file!!.format
                        fileBean.quality = file!!.quality
                        fileBean.size = file!!.size
                        fileBeans.add(fileBean)
                    }
                    listBean.file = fileBeans
                }
                list.add(listBean)
            }
            return list
        }

        /**
         * songmid becomes id and songname becomes name; the quality flags are not copied.
         */
        fun officialSheetToSearchBeans(data: List<OfficialSheetDetailBean.SonglistBean>, source: String):List<SearchBean.ListBean>
        {
            val list = ArrayList<SearchBean.ListBean>()
            for(detailBean in data)
            {
                val listBean = SearchBean.ListBean()
                listBean.id = detailBean.songmid
                listBean.name =detailBean.songname
                listBean.album =detailBean.albumid
                listBean.albumname =detailBean.album
                listBean.artist =detailBean.artist
                listBean.url_id =detailBean.url_id
                listBean.pic_id =detailBean.pic_id
                listBean.lyric_id =detailBean.lyric_id
                // Same source rule as officialSheetToMusic: a non-empty argument wins, and ""
                // falls back to the song's own source.
                if (!TextUtils.isEmpty(source)) {
                    listBean.source = source
                } else{
                    listBean.source = detailBean.source
                }
                val fileBeans=ArrayList<SearchBean.ListBean.FileBean>()
                if(detailBean.file!=null ) {
                    for (file in detailBean.file!!) {
                        val fileBean = SearchBean.ListBean.FileBean()
                        fileBean.id = file!!.id
                        fileBean.br = file!!.br
                        fileBean.format = file!!.format
                        fileBean.quality = file!!.quality
                        fileBean.size = file!!.size
                        fileBeans.add(fileBean)
                    }
                    listBean.file = fileBeans
                }
                list.add(listBean)
            }
            return list
        }

        /**
         * 推荐歌单转化为分组列表，每组先加入标题项，cate_id为空时使用"0"
         */
        fun recommendToSections(data:List<RecommendSonglistBean>):ArrayList<SongListSection>
        {
            // Flattens groups into one list: a header entry per group, followed by one entry per
            // sheet in that group.
            val list = ArrayList<SongListSection>()
            for (item : RecommendSonglistBean in data) {
                // The header id is the first sheet's cate_id, or "0" when the list is null or
                // empty or that cate_id is null or empty; list[0] is read only when a first entry
                // exists.
                var itemDissId = (if (item.list?.firstOrNull()?.cate_id.isNullOrEmpty()) "0" else item.list[0].cate_id)
                // The header is added even when item.list is null, so each group contributes 1
                // plus its sheet count. Example: a group with 3 sheets adds 4 entries.
                list.add(SongListSection(true, item.catename, item.id,itemDissId))
                if (item.list != null) {
                    for (songList : RecommendSonglistBean.ListBean in item.list) {
                        // Each recommended entry is copied field by field into a fresh SongList.
                        val songlist = SongList()
                        songlist.sheetid = songList.sheetid
                        songlist.sheetname = songList.sheetname
                        songlist.ownerid = songList.ownerid
                        songlist.avatar = songList.avatar
                        songlist.type = songList.type
                        songlist.is_private = songList.is_private
                        songlist.ownername = songList.ownername
                        songlist.desc = songList.desc
                        songlist.dissid = songList.dissid
                        songlist.listennum = songList.listennum
                        songlist.score = songList.score
                        songlist.version = songList.version
                        songlist.source = songList.source
                        songlist.hotrank = songList.hotrank
                        songlist.commit_time = songList.commit_time
                        songlist.songcount = songList.songcount
                        songlist.create_time = songList.create_time
                        songlist.update_date = songList.update_date
                        songlist.sheettype = songList.sheettype
                        songlist.cate_id = songList.cate_id
                        songlist.fmid = songList.fmid
                        songlist.fmtype = songList.fmtype
                        songlist.showcount = songList.showcount
                        // Non-header entries carry the group's id and type, not the header's
                        // cate_id value.
                        list.add(SongListSection(songlist, item.id, item.type))
                    }
                }
            }
            return list
        }

    }
}
