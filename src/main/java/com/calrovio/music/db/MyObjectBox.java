package com.calrovio.music.db;

import io.objectbox.b_2;
import io.objectbox.d_2;

/**
 * Entry point for the store setup. builder registers each entity's metadata class and passes it
 * the model bytes from getModel.
 */
public class MyObjectBox {
    public static b_2 builder() {
        b_2 builder = new b_2(getModel());

        // Every class registered here has a block under the same name in getModel, and every block
        // there has its class here. An entity listed in only one place leaves the two out of step.
        builder.a(FavFile_.__INSTANCE);
        builder.a(Favorite_.__INSTANCE);
        builder.a(LocalFile_.__INSTANCE);
        builder.a(LocalMusic_.__INSTANCE);
        builder.a(NetFile_.__INSTANCE);
        builder.a(PlayHistory_.__INSTANCE);
        builder.a(PlayQueue_.__INSTANCE);
        builder.a(QueueFile_.__INSTANCE);
        builder.a(SearchHistory_.__INSTANCE);
        builder.a(Singer_.__INSTANCE);
        builder.a(SongBook_.__INSTANCE);



        return builder;
    }

    /**
     * Each entity and property gets a number and a long value. The metadata classes repeat the
     * numbers; for example, LocalMusic mid is 13 here and in LocalMusic_.mid.
     */
    private static byte[] getModel() {
        d_2 modelBuilder = new d_2();

        // These repeat the highest pairs below. 11 and its value open QueueFile, the highest
        // entity number. 4 and its value are the pair passed to b on QueueFile's fileId, the
        // highest of the four fileId links (1 to 4). They stay the highest only if they are
        // updated when a higher entry is added.
        modelBuilder.a(11, 6603955552878137160L);
        modelBuilder.b(4, 1740241070771410683L);
        modelBuilder.c(0, 0L);

        d_2.a_2 entity = modelBuilder.a("FavFile");
        // The pair passed to b repeats the entity's highest-numbered property, here fileId's 7 and
        // its value.
        entity.a(9, 5654744334515185833L).b(7, 2757755189253908240L);
        entity.a(1);
        entity.a("id", 6).a(1, 1293641654500218521L).a(5);
        entity.a("mid", 9).a(2, 6945934504407948716L);
        entity.a("size", 5).a(3, 6152229226814713467L).a(4);
        entity.a("format", 9).a(4, 3576898501597498219L);
        entity.a("quality", 9).a(5, 7360638217742460004L);
        entity.a("br", 9).a(6, 1056865586613031217L);
        // This line names "Favorite" as the target block and "file" as the relation, so the target
        // must match a block name in this method. The pair passed to b numbers the link: 3 here, 2
        // for LocalFile, 1 for NetFile, 4 for QueueFile.
        entity.a("fileId", "Favorite", "file", 11).a(7, 2757755189253908240L).a(1548).b(3, 2662829990344864164L);
        entity.b();

        entity = modelBuilder.a("Favorite");
        entity.a(8, 6105280095085291592L).b(16, 3727572502744135789L);
        entity.a(1);
        entity.a("id", 6).a(1, 620684745394139962L).a(5);
        entity.a("fid", 9).a(6, 6647203701991306567L);
        entity.a("sheetId", 9).a(7, 6622606196357587104L);
        entity.a("mid", 9).a(2, 8995518039665143122L);
        entity.a("singerId", 9).a(3, 443302004749165189L);
        entity.a("singerName", 9).a(4, 568976469444852497L);
        entity.a("title", 9).a(5, 5819136080856577869L);
        entity.a("albumId", 9).a(8, 7328821362870497062L);
        entity.a("albumName", 9).a(9, 8035384223237930384L);
        entity.a("picId", 9).a(10, 686875035621858630L);
        entity.a("urlId", 9).a(11, 5643395632496409166L);
        entity.a("lyricId", 9).a(12, 5847418411831774496L);
        entity.a("orderId", 9).a(13, 4802715579358730265L);
        entity.a("source", 9).a(14, 6714299646828664213L);
        entity.a("existSQ", 9).a(15, 5691114406628532377L);
        entity.a("existHQ", 9).a(16, 3727572502744135789L);
        entity.b();

        entity = modelBuilder.a("LocalFile");
        // The 7 opening this block and fileId's 7 below match LocalFile_.__ENTITY_ID and the third
        // argument of LocalFile_.fileId.
        entity.a(7, 5563381037402657859L).b(7, 4241041305471901890L);
        entity.a(1);
        entity.a("id", 6).a(1, 6761820397598095195L).a(5);
        entity.a("mid", 9).a(2, 8859453512060878625L);
        entity.a("size", 5).a(3, 8977838651820273548L).a(4);
        entity.a("format", 9).a(4, 6241059074986530024L);
        entity.a("quality", 9).a(5, 7609138182293189084L);
        entity.a("br", 9).a(6, 6921120292975758263L);
        entity.a("fileId", "LocalMusic", "file", 11).a(7, 4241041305471901890L).a(1548).b(2, 5034396716366613754L);
        entity.b();

        entity = modelBuilder.a("LocalMusic");
        // b repeats source's 14, the highest property number, not the last-listed position or
        // mid's 13.
        entity.a(2, 6428952223590689616L).b(14, 149795203216938044L);
        entity.a(1);
        entity.a("id", 6).a(1, 7245369728897666609L).a(5);
        // mid is listed first but numbered 13. Listing order and numbers are independent here, as
        // in LocalMusic_.
        entity.a("mid", 9).a(13, 8218554528834527736L);
        entity.a("singerId", 9).a(2, 5124423706334181043L);
        entity.a("singerName", 9).a(3, 3437809434743405843L);
        entity.a("title", 9).a(4, 7507940053689906300L);
        entity.a("fileSize", 6).a(5, 3908231395121672480L).a(4);
        entity.a("localPath", 9).a(6, 4209993967914127853L);
        entity.a("lyricId", 9).a(9, 6345375816191014112L);
        entity.a("lyric", 9).a(7, 434632681676745240L);
        entity.a("singerPic", 9).a(8, 1089501443690873909L);
        entity.a("coverPic", 9).a(10, 5705098476846685947L);
        entity.a("br", 9).a(11, 1481599422748530858L);
        entity.a("format", 9).a(12, 7575502369601648790L);
        entity.a("source", 9).a(14, 149795203216938044L);
        entity.b();

        entity = modelBuilder.a("NetFile");
        entity.a(5, 5024947963131256024L).b(7, 8264892436302300893L);
        entity.a(1);
        entity.a("id", 6).a(1, 5646085285806327945L).a(5);
        entity.a("mid", 9).a(2, 5103891568361575018L);
        entity.a("size", 5).a(3, 9091511419078487529L).a(4);
        entity.a("format", 9).a(4, 5929520590565570204L);
        entity.a("quality", 9).a(5, 6472992789667623091L);
        entity.a("br", 9).a(6, 8023439695362580490L);
        entity.a("fileId", "PlayHistory", "file", 11).a(7, 8264892436302300893L).a(1548).b(1, 1138949418345509084L);
        entity.b();

        entity = modelBuilder.a("PlayHistory");
        // Property numbers need not be contiguous. PlayHistory goes from 10 (lyric_id) to 13
        // (source), and b repeats 13.
        entity.a(4, 3052725552744114556L).b(13, 8779898280024502510L);
        entity.a(1);
        entity.a("id", 6).a(1, 2902924267293644411L).a(5);
        entity.a("mid", 9).a(2, 7891010429818150432L);
        entity.a("name", 9).a(3, 3059147414580753633L);
        entity.a("album", 9).a(4, 8138235960001036925L);
        entity.a("albumname", 9).a(5, 3571844783013365319L);
        entity.a("artist", 9).a(6, 9180899671199972673L);
        entity.a("artistID", 9).a(7, 4195674901874061032L);
        entity.a("url_id", 9).a(8, 7196694022613844721L);
        entity.a("pic_id", 9).a(9, 6567182123707474871L);
        entity.a("lyric_id", 9).a(10, 8140794689253717635L);
        entity.a("source", 9).a(13, 8779898280024502510L);
        entity.b();

        entity = modelBuilder.a("PlayQueue");
        entity.a(10, 7722883244690978429L).b(11, 5850892586751051760L);
        entity.a(1);
        entity.a("id", 6).a(1, 1885695614725246559L).a(5);
        entity.a("mid", 9).a(2, 4347944458653067437L);
        entity.a("name", 9).a(3, 8124955411160911281L);
        entity.a("album", 9).a(4, 4529045819187137651L);
        entity.a("albumname", 9).a(5, 8233050381953754797L);
        entity.a("artist", 9).a(6, 2878938597801836553L);
        entity.a("artistID", 9).a(7, 8547994623385585524L);
        entity.a("url_id", 9).a(8, 6839826034614325584L);
        entity.a("pic_id", 9).a(9, 3838259347877658901L);
        entity.a("lyric_id", 9).a(10, 7052323767864179038L);
        entity.a("source", 9).a(11, 5850892586751051760L);
        entity.b();

        entity = modelBuilder.a("QueueFile");
        // 11 and its value are the model-level pair set at the top of this method.
        entity.a(11, 6603955552878137160L).b(7, 3775984787498532658L);
        entity.a(1);
        entity.a("id", 6).a(1, 2391840633575426279L).a(5);
        entity.a("mid", 9).a(2, 1073017391891732868L);
        entity.a("size", 5).a(3, 4714560647000483218L).a(4);
        entity.a("format", 9).a(4, 6405037784141370450L);
        entity.a("quality", 9).a(5, 2260394067137625053L);
        entity.a("br", 9).a(6, 7980458196437917562L);
        entity.a("fileId", "PlayQueue", "file", 11).a(7, 3775984787498532658L).a(1548).b(4, 1740241070771410683L);
        entity.b();

        entity = modelBuilder.a("SearchHistory");
        entity.a(6, 6461570477146614296L).b(2, 6282578992000218826L);
        entity.a(1);
        entity.a("id", 6).a(1, 7231333461328725643L).a(5);
        entity.a("title", 9).a(2, 6282578992000218826L);
        entity.b();

        entity = modelBuilder.a("Singer");
        entity.a(1, 5962083215342644323L).b(6, 5610988631966374874L);
        entity.a(1);
        entity.a("id", 6).a(1, 1252515949186307935L).a(5);
        entity.a("singername", 9).a(2, 8386969442670558223L);
        entity.a("country", 9).a(3, 8632544394478285875L);
        entity.a("singer_mid", 9).a(4, 5500779933903879071L);
        entity.a("singer_pic", 9).a(5, 3852254586464643540L);
        entity.a("letter", 9).a(6, 5610988631966374874L);
        entity.b();

        entity = modelBuilder.a("SongBook");
        entity.a(3, 5880781639518929865L).b(4, 866587416404139019L);
        entity.a(1);
        entity.a("id", 6).a(1, 4111183544841023261L).a(5);
        entity.a("sourceid", 5).a(2, 344322793520550991L).a(4);
        entity.a("name", 9).a(3, 8175492858188353557L);
        entity.a("source", 9).a(4, 866587416404139019L);
        entity.b();

        // The model is rebuilt on every builder call, never cached.
        return modelBuilder.a();
    }
}
