/*
 * Describes the store's schema and returns an ObjectBox store builder for it. builder() turns the
 * model bytes from getModel() into a BoxStoreBuilder and registers the generated info instance of
 * each of the eleven entities. getModel() lists every entity by name with its id pair,
 * highest-property pair, flags and properties, and ends each block with entityDone(). The numbers
 * here have to agree with those in the info classes, such as entity 7 and property ids 1 to 7 in
 * LocalFile_.
 */
package com.calrovio.music.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Every entity registered here also has a block in getModel(); the builder is returned without
     * build() being called on it.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs first, since the constructor takes the finished model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());

        // Registration is sorted by name and does not follow the entity numbers, which range from
        // Singer's 1 to QueueFile's 11.
        builder.entity(FavFile_.__INSTANCE);
        builder.entity(Favorite_.__INSTANCE);
        builder.entity(LocalFile_.__INSTANCE);
        builder.entity(LocalMusic_.__INSTANCE);
        builder.entity(NetFile_.__INSTANCE);
        builder.entity(PlayHistory_.__INSTANCE);
        builder.entity(PlayQueue_.__INSTANCE);
        builder.entity(QueueFile_.__INSTANCE);
        builder.entity(SearchHistory_.__INSTANCE);
        builder.entity(Singer_.__INSTANCE);
        builder.entity(SongBook_.__INSTANCE);



        return builder;
    }

    /**
     * Blocks are also sorted by name; each ends with entityDone() before the next entity(name)
     * call reuses the variable, and the finished bytes come from build().
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();

        // These repeat the highest pairs below. 11 and its value open QueueFile, the highest
        // entity number. 4 and its value are the indexId pair on QueueFile's fileId, the
        // highest of the four fileId links (1 to 4). They stay the highest only if they are
        // updated when a higher entry is added.
        modelBuilder.lastEntityId(11, 6603955552878137160L);
        modelBuilder.lastIndexId(4, 1740241070771410683L);
        // No block in this method adds a standalone relation; the four links are fileId
        // properties, so only the index pair carries a highest value.
        modelBuilder.lastRelationId(0, 0L);

        // FavFile has the same seven properties as LocalFile, NetFile and QueueFile, with ids 1 to
        // 7 in the same order; only the id pairs and the link target differ.
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("FavFile");
        // lastPropertyId repeats the entity's highest-numbered property, here fileId's 7 and
        // its value.
        entity.id(9, 5654744334515185833L).lastPropertyId(7, 2757755189253908240L);
        entity.flags(1);
        // Every block opens with an id property numbered 1 and flagged 5.
        entity.property("id", 6).id(1, 1293641654500218521L).flags(5);
        entity.property("mid", 9).id(2, 6945934504407948716L);
        entity.property("size", 5).id(3, 6152229226814713467L).flags(4);
        entity.property("format", 9).id(4, 3576898501597498219L);
        entity.property("quality", 9).id(5, 7360638217742460004L);
        entity.property("br", 9).id(6, 1056865586613031217L);
        // This line names "Favorite" as the target block and "file" as the relation, so the target
        // must match a block name in this method. The indexId pair numbers the link: 3 here, 2
        // for LocalFile, 1 for NetFile, 4 for QueueFile.
        entity.property("fileId", "Favorite", "file", 11).id(7, 2757755189253908240L).flags(1548).indexId(3, 2662829990344864164L);
        entity.entityDone();

        // Properties are listed out of number order, with fid 6 and sheetId 7 ahead of mid 2, so
        // lastPropertyId has to be found by number, here existHQ's 16.
        entity = modelBuilder.entity("Favorite");
        entity.id(8, 6105280095085291592L).lastPropertyId(16, 3727572502744135789L);
        entity.flags(1);
        entity.property("id", 6).id(1, 620684745394139962L).flags(5);
        entity.property("fid", 9).id(6, 6647203701991306567L);
        entity.property("sheetId", 9).id(7, 6622606196357587104L);
        entity.property("mid", 9).id(2, 8995518039665143122L);
        entity.property("singerId", 9).id(3, 443302004749165189L);
        entity.property("singerName", 9).id(4, 568976469444852497L);
        entity.property("title", 9).id(5, 5819136080856577869L);
        entity.property("albumId", 9).id(8, 7328821362870497062L);
        entity.property("albumName", 9).id(9, 8035384223237930384L);
        entity.property("picId", 9).id(10, 686875035621858630L);
        entity.property("urlId", 9).id(11, 5643395632496409166L);
        entity.property("lyricId", 9).id(12, 5847418411831774496L);
        entity.property("orderId", 9).id(13, 4802715579358730265L);
        entity.property("source", 9).id(14, 6714299646828664213L);
        entity.property("existSQ", 9).id(15, 5691114406628532377L);
        entity.property("existHQ", 9).id(16, 3727572502744135789L);
        entity.entityDone();

        // This block has to match LocalFile_ and LocalFileCursor: entity 7, properties 1 to 7
        // named as in __ALL_PROPERTIES, and the link name file matching LocalFile_.file.
        entity = modelBuilder.entity("LocalFile");
        entity.id(7, 5563381037402657859L).lastPropertyId(7, 4241041305471901890L);
        entity.flags(1);
        entity.property("id", 6).id(1, 6761820397598095195L).flags(5);
        entity.property("mid", 9).id(2, 8859453512060878625L);
        entity.property("size", 5).id(3, 8977838651820273548L).flags(4);
        entity.property("format", 9).id(4, 6241059074986530024L);
        entity.property("quality", 9).id(5, 7609138182293189084L);
        entity.property("br", 9).id(6, 6921120292975758263L);
        // Targets the LocalMusic block below, whose entity number is 2, and is the property that
        // LocalMusic_.files reads as its backlink.
        entity.property("fileId", "LocalMusic", "file", 11).id(7, 4241041305471901890L).flags(1548).indexId(2, 5034396716366613754L);
        entity.entityDone();

        entity = modelBuilder.entity("LocalMusic");
        entity.id(2, 6428952223590689616L).lastPropertyId(14, 149795203216938044L);
        entity.flags(1);
        entity.property("id", 6).id(1, 7245369728897666609L).flags(5);
        // mid is numbered 13 here and in LocalMusic_, and source 14; lyricId 9 is listed before
        // lyric 7, so block order does not decide the numbers.
        entity.property("mid", 9).id(13, 8218554528834527736L);
        entity.property("singerId", 9).id(2, 5124423706334181043L);
        entity.property("singerName", 9).id(3, 3437809434743405843L);
        entity.property("title", 9).id(4, 7507940053689906300L);
        entity.property("fileSize", 6).id(5, 3908231395121672480L).flags(4);
        entity.property("localPath", 9).id(6, 4209993967914127853L);
        entity.property("lyricId", 9).id(9, 6345375816191014112L);
        entity.property("lyric", 9).id(7, 434632681676745240L);
        entity.property("singerPic", 9).id(8, 1089501443690873909L);
        entity.property("coverPic", 9).id(10, 5705098476846685947L);
        entity.property("br", 9).id(11, 1481599422748530858L);
        entity.property("format", 9).id(12, 7575502369601648790L);
        entity.property("source", 9).id(14, 149795203216938044L);
        entity.entityDone();

        entity = modelBuilder.entity("NetFile");
        entity.id(5, 5024947963131256024L).lastPropertyId(7, 8264892436302300893L);
        entity.flags(1);
        entity.property("id", 6).id(1, 5646085285806327945L).flags(5);
        entity.property("mid", 9).id(2, 5103891568361575018L);
        entity.property("size", 5).id(3, 9091511419078487529L).flags(4);
        entity.property("format", 9).id(4, 5929520590565570204L);
        entity.property("quality", 9).id(5, 6472992789667623091L);
        entity.property("br", 9).id(6, 8023439695362580490L);
        // NetFile links to PlayHistory under index pair 1, the lowest of the four links.
        entity.property("fileId", "PlayHistory", "file", 11).id(7, 8264892436302300893L).flags(1548).indexId(1, 1138949418345509084L);
        entity.entityDone();

        entity = modelBuilder.entity("PlayHistory");
        entity.id(4, 3052725552744114556L).lastPropertyId(13, 8779898280024502510L);
        entity.flags(1);
        entity.property("id", 6).id(1, 2902924267293644411L).flags(5);
        entity.property("mid", 9).id(2, 7891010429818150432L);
        entity.property("name", 9).id(3, 3059147414580753633L);
        entity.property("album", 9).id(4, 8138235960001036925L);
        entity.property("albumname", 9).id(5, 3571844783013365319L);
        entity.property("artist", 9).id(6, 9180899671199972673L);
        entity.property("artistID", 9).id(7, 4195674901874061032L);
        entity.property("url_id", 9).id(8, 7196694022613844721L);
        entity.property("pic_id", 9).id(9, 6567182123707474871L);
        entity.property("lyric_id", 9).id(10, 8140794689253717635L);
        // source jumps to 13 after lyric_id's 10, so no property here has 11 or 12, and
        // lastPropertyId follows source at 13.
        entity.property("source", 9).id(13, 8779898280024502510L);
        entity.entityDone();

        entity = modelBuilder.entity("PlayQueue");
        // Unlike PlayHistory, its properties run without a gap from 1 to 11.
        entity.id(10, 7722883244690978429L).lastPropertyId(11, 5850892586751051760L);
        entity.flags(1);
        entity.property("id", 6).id(1, 1885695614725246559L).flags(5);
        entity.property("mid", 9).id(2, 4347944458653067437L);
        entity.property("name", 9).id(3, 8124955411160911281L);
        entity.property("album", 9).id(4, 4529045819187137651L);
        entity.property("albumname", 9).id(5, 8233050381953754797L);
        entity.property("artist", 9).id(6, 2878938597801836553L);
        entity.property("artistID", 9).id(7, 8547994623385585524L);
        entity.property("url_id", 9).id(8, 6839826034614325584L);
        entity.property("pic_id", 9).id(9, 3838259347877658901L);
        entity.property("lyric_id", 9).id(10, 7052323767864179038L);
        entity.property("source", 9).id(11, 5850892586751051760L);
        entity.entityDone();

        entity = modelBuilder.entity("QueueFile");
        // Its id pair is the one repeated by lastEntityId at the top, and its fileId targets the
        // PlayQueue block.
        entity.id(11, 6603955552878137160L).lastPropertyId(7, 3775984787498532658L);
        entity.flags(1);
        entity.property("id", 6).id(1, 2391840633575426279L).flags(5);
        entity.property("mid", 9).id(2, 1073017391891732868L);
        entity.property("size", 5).id(3, 4714560647000483218L).flags(4);
        entity.property("format", 9).id(4, 6405037784141370450L);
        entity.property("quality", 9).id(5, 2260394067137625053L);
        entity.property("br", 9).id(6, 7980458196437917562L);
        entity.property("fileId", "PlayQueue", "file", 11).id(7, 3775984787498532658L).flags(1548).indexId(4, 1740241070771410683L);
        entity.entityDone();

        entity = modelBuilder.entity("SearchHistory");
        // With only id and title, the highest property is title's 2.
        entity.id(6, 6461570477146614296L).lastPropertyId(2, 6282578992000218826L);
        entity.flags(1);
        entity.property("id", 6).id(1, 7231333461328725643L).flags(5);
        entity.property("title", 9).id(2, 6282578992000218826L);
        entity.entityDone();

        entity = modelBuilder.entity("Singer");
        // Singer holds entity number 1, the lowest in the model.
        entity.id(1, 5962083215342644323L).lastPropertyId(6, 5610988631966374874L);
        entity.flags(1);
        entity.property("id", 6).id(1, 1252515949186307935L).flags(5);
        entity.property("singername", 9).id(2, 8386969442670558223L);
        entity.property("country", 9).id(3, 8632544394478285875L);
        entity.property("singer_mid", 9).id(4, 5500779933903879071L);
        entity.property("singer_pic", 9).id(5, 3852254586464643540L);
        entity.property("letter", 9).id(6, 5610988631966374874L);
        entity.entityDone();

        entity = modelBuilder.entity("SongBook");
        entity.id(3, 5880781639518929865L).lastPropertyId(4, 866587416404139019L);
        entity.flags(1);
        entity.property("id", 6).id(1, 4111183544841023261L).flags(5);
        // sourceid takes the same type number 5 and flags 4 as the size properties in the file
        // blocks.
        entity.property("sourceid", 5).id(2, 344322793520550991L).flags(4);
        entity.property("name", 9).id(3, 8175492858188353557L);
        entity.property("source", 9).id(4, 866587416404139019L);
        entity.entityDone();

        // The returned bytes are what builder() passes to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }
}
