package com.bralatro.pf5.db.objectbox.entity;

import com.bralatro.pf5.db.objectbox.entity.mark.CrossMark_;
import com.bralatro.pf5.db.objectbox.entity.mark.LineMark_;
import com.bralatro.pf5.db.objectbox.entity.mark.TextMark_;

import app.util.AppHelpers;

import h.a.b;
import h.a.d;
import h.a.j.a;

import java.nio.Buffer;

public class MyObjectBox {

    /**
     * Registers one meta instance per entity, in the same order the entities are declared in
     * getModel. Adding an entity therefore means editing both methods.
     */
    public static b builder() {
        b builder = new b(getModel());
        builder.m.add(LineMark_.__INSTANCE);
        builder.m.add(CrossMark_.__INSTANCE);
        builder.m.add(TextMark_.__INSTANCE);
        builder.m.add(ImageNote_.__INSTANCE);
        builder.m.add(Note_.__INSTANCE);
        builder.m.add(MapNote_.__INSTANCE);
        return builder;
    }

    // 构建实体模型，并以 FlatBuffers 字节数组返回
    public static byte[] getModel() {
        d modelBuilder = new d();
        // The model's last entity id and uid repeat those of Note (id 6), the highest entity id in
        // use. Entity ids below are 4, 3, 5, 1, 6 and 2, so declaration order does not decide
        // them.
        modelBuilder.c = 6;
        modelBuilder.d = 5908862798591737341L;
        modelBuilder.e = 0;
        modelBuilder.f_3 = 0L;
        modelBuilder.g = 0;
        modelBuilder.h_3 = 0L;

        d.a lineMarkEntity = modelBuilder.new a(/*name*/ "LineMark");
        // Each entity's second call repeats the id and uid of its highest property. For example,
        // LineMark gives 9 together with the uid of rotation. Adding a property means raising both
        // here, or they no longer agree.
        lineMarkEntity.a(/*id*/ 4, /*uid*/ 4386520570814132679L);
        lineMarkEntity.b(/*id*/ 9, /*uid*/ 6416078753518048092L);
        d.b lineMarkId = lineMarkEntity.a(/*name*/ "id", /*type*/ 6);
        // Ids and uids are fixed per property. The meta classes use the same property ids (Note_
        // uses 1 to 4 for Note), so renumbering here alone makes the two disagree.
        lineMarkId.a(/*id*/ 1, /*uid*/ 3188108789080303046L);
        lineMarkId.a();
        lineMarkId.g = 5;
        d.b lineMarkImageNoteId = lineMarkEntity.a(/*name*/ "imageNoteId", /*type*/ 6);
        lineMarkImageNoteId.a(/*id*/ 2, /*uid*/ 3236224030837460151L);
        lineMarkImageNoteId.a();
        lineMarkImageNoteId.g = 4;
        d.b lineMarkIndex = lineMarkEntity.a(/*name*/ "index", /*type*/ 5);
        lineMarkIndex.a(/*id*/ 3, /*uid*/ 1302526534030898806L);
        lineMarkIndex.a();
        lineMarkIndex.g = 4;
        d.b lineMarkColor = lineMarkEntity.a(/*name*/ "color", /*type*/ 5);
        lineMarkColor.a(/*id*/ 4, /*uid*/ 1753666189063913239L);
        lineMarkColor.a();
        lineMarkColor.g = 4;
        lineMarkEntity.a(/*name*/ "text", /*type*/ 9)
                .a(/*id*/ 5, /*uid*/ 2313249787612971145L);
        d.b lineMarkLeftMargin = lineMarkEntity.a(/*name*/ "leftMargin", /*type*/ 5);
        lineMarkLeftMargin.a(/*id*/ 6, /*uid*/ 4331371513942203407L);
        lineMarkLeftMargin.a();
        lineMarkLeftMargin.g = 4;
        d.b lineMarkTopMargin = lineMarkEntity.a(/*name*/ "topMargin", /*type*/ 5);
        lineMarkTopMargin.a(/*id*/ 7, /*uid*/ 939986135154449659L);
        lineMarkTopMargin.a();
        lineMarkTopMargin.g = 4;
        d.b lineMarkWidth = lineMarkEntity.a(/*name*/ "width", /*type*/ 5);
        lineMarkWidth.a(/*id*/ 8, /*uid*/ 5147063697230869744L);
        lineMarkWidth.a();
        lineMarkWidth.g = 4;
        d.b lineMarkRotation = lineMarkEntity.a(/*name*/ "rotation", /*type*/ 7);
        lineMarkRotation.a(/*id*/ 9, /*uid*/ 6416078753518048092L);
        lineMarkRotation.a();
        lineMarkRotation.g = 4;
        lineMarkEntity.c();

        d.a crossMarkEntity = modelBuilder.new a(/*name*/ "CrossMark");
        crossMarkEntity.a(/*id*/ 3, /*uid*/ 3660772516731694084L);
        crossMarkEntity.b(/*id*/ 7, /*uid*/ 6358413784215268903L);
        d.b crossMarkId = crossMarkEntity.a(/*name*/ "id", /*type*/ 6);
        crossMarkId.a(/*id*/ 1, /*uid*/ 7380837964931092673L);
        crossMarkId.a();
        crossMarkId.g = 5;
        d.b crossMarkImageNoteId = crossMarkEntity.a(/*name*/ "imageNoteId", /*type*/ 6);
        crossMarkImageNoteId.a(/*id*/ 2, /*uid*/ 6044457284221371817L);
        crossMarkImageNoteId.a();
        crossMarkImageNoteId.g = 4;
        d.b crossMarkIndex = crossMarkEntity.a(/*name*/ "index", /*type*/ 5);
        crossMarkIndex.a(/*id*/ 3, /*uid*/ 2223676690232174677L);
        crossMarkIndex.a();
        crossMarkIndex.g = 4;
        d.b crossMarkColor = crossMarkEntity.a(/*name*/ "color", /*type*/ 5);
        crossMarkColor.a(/*id*/ 4, /*uid*/ 4753558574887406535L);
        crossMarkColor.a();
        crossMarkColor.g = 4;
        crossMarkEntity.a(/*name*/ "text", /*type*/ 9)
                .a(/*id*/ 5, /*uid*/ 8734598022804469436L);
        d.b crossMarkDrawDownX = crossMarkEntity.a(/*name*/ "drawDownX", /*type*/ 7);
        crossMarkDrawDownX.a(/*id*/ 6, /*uid*/ 7091557424955535429L);
        crossMarkDrawDownX.a();
        crossMarkDrawDownX.g = 4;
        d.b crossMarkDrawDownY = crossMarkEntity.a(/*name*/ "drawDownY", /*type*/ 7);
        crossMarkDrawDownY.a(/*id*/ 7, /*uid*/ 6358413784215268903L);
        crossMarkDrawDownY.a();
        crossMarkDrawDownY.g = 4;
        crossMarkEntity.c();

        d.a textMarkEntity = modelBuilder.new a(/*name*/ "TextMark");
        textMarkEntity.a(/*id*/ 5, /*uid*/ 4496528676861935805L);
        textMarkEntity.b(/*id*/ 6, /*uid*/ 6648343177644944250L);
        d.b textMarkId = textMarkEntity.a(/*name*/ "id", /*type*/ 6);
        textMarkId.a(/*id*/ 1, /*uid*/ 8279271656937505205L);
        textMarkId.a();
        textMarkId.g = 5;
        d.b textMarkImageNoteId = textMarkEntity.a(/*name*/ "imageNoteId", /*type*/ 6);
        textMarkImageNoteId.a(/*id*/ 2, /*uid*/ 4078349228846718434L);
        textMarkImageNoteId.a();
        textMarkImageNoteId.g = 4;
        d.b textMarkIndex = textMarkEntity.a(/*name*/ "index", /*type*/ 5);
        textMarkIndex.a(/*id*/ 3, /*uid*/ 8916365084098249647L);
        textMarkIndex.a();
        textMarkIndex.g = 4;
        textMarkEntity.a(/*name*/ "text", /*type*/ 9)
                .a(/*id*/ 4, /*uid*/ 8873456365388487620L);
        d.b textMarkDrawDownX = textMarkEntity.a(/*name*/ "drawDownX", /*type*/ 7);
        textMarkDrawDownX.a(/*id*/ 5, /*uid*/ 4462987943251230038L);
        textMarkDrawDownX.a();
        textMarkDrawDownX.g = 4;
        d.b textMarkDrawDownY = textMarkEntity.a(/*name*/ "drawDownY", /*type*/ 7);
        textMarkDrawDownY.a(/*id*/ 6, /*uid*/ 6648343177644944250L);
        textMarkDrawDownY.a();
        textMarkDrawDownY.g = 4;
        textMarkEntity.c();

        d.a imageNoteEntity = modelBuilder.new a(/*name*/ "ImageNote");
        imageNoteEntity.a(/*id*/ 1, /*uid*/ 5452614655624384034L);
        imageNoteEntity.b(/*id*/ 7, /*uid*/ 5413758565040543926L);
        d.b imageNoteId = imageNoteEntity.a(/*name*/ "id", /*type*/ 6);
        imageNoteId.a(/*id*/ 1, /*uid*/ 5162588137220626879L);
        imageNoteId.a();
        imageNoteId.g = 5;
        imageNoteEntity.a(/*name*/ "title", /*type*/ 9)
                .a(/*id*/ 2, /*uid*/ 855456147487878569L);
        d.b imageNoteTimestamp = imageNoteEntity.a(/*name*/ "timestamp", /*type*/ 6);
        imageNoteTimestamp.a(/*id*/ 3, /*uid*/ 2572171749171099726L);
        imageNoteTimestamp.a();
        imageNoteTimestamp.g = 4;
        imageNoteEntity.a(/*name*/ "imagePath", /*type*/ 9)
                .a(/*id*/ 4, /*uid*/ 2256355693622719177L);
        imageNoteEntity.a(/*name*/ "imageDisplayMatrix", /*type*/ 9)
                .a(/*id*/ 5, /*uid*/ 686927145523504644L);
        imageNoteEntity.a(/*name*/ "markShotPath", /*type*/ 9)
                .a(/*id*/ 6, /*uid*/ 6796028193444096483L);
        imageNoteEntity.a(/*name*/ "bleDataList", /*type*/ 9)
                .a(/*id*/ 7, /*uid*/ 5413758565040543926L);
        imageNoteEntity.c();

        d.a noteEntity = modelBuilder.new a(/*name*/ "Note");
        // Entity id 6 and this uid are the ones repeated as the model's last entity id at the top,
        // and Note_ declares the same entity id.
        noteEntity.a(/*id*/ 6, /*uid*/ 5908862798591737341L);
        noteEntity.b(/*id*/ 4, /*uid*/ 1863573182364565183L);
        d.b noteId = noteEntity.a(/*name*/ "id", /*type*/ 6);
        noteId.a(/*id*/ 1, /*uid*/ 2629230793354651252L);
        noteId.a();
        noteId.g = 5;
        d.b noteMapNoteId = noteEntity.a(/*name*/ "mapNoteId", /*type*/ 6);
        noteMapNoteId.a(/*id*/ 2, /*uid*/ 8089295336264259740L);
        noteMapNoteId.a();
        noteMapNoteId.g = 4;
        noteEntity.a(/*name*/ "note", /*type*/ 9)
                .a(/*id*/ 3, /*uid*/ 5103321307534431451L);
        d.b noteTimestamp = noteEntity.a(/*name*/ "timestamp", /*type*/ 6);
        noteTimestamp.a(/*id*/ 4, /*uid*/ 1863573182364565183L);
        noteTimestamp.a();
        noteTimestamp.g = 4;
        noteEntity.c();

        d.a mapNoteEntity = modelBuilder.new a(/*name*/ "MapNote");
        mapNoteEntity.a(/*id*/ 2, /*uid*/ 5117857311555447400L);
        mapNoteEntity.b(/*id*/ 9, /*uid*/ 4269236951492913078L);
        d.b mapNoteId = mapNoteEntity.a(/*name*/ "id", /*type*/ 6);
        mapNoteId.a(/*id*/ 1, /*uid*/ 4711165186967816754L);
        mapNoteId.a();
        mapNoteId.g = 5;
        mapNoteEntity.a(/*name*/ "title", /*type*/ 9)
                .a(/*id*/ 2, /*uid*/ 4289512648185369163L);
        d.b mapNoteTimestamp = mapNoteEntity.a(/*name*/ "timestamp", /*type*/ 6);
        mapNoteTimestamp.a(/*id*/ 3, /*uid*/ 8945570839290134832L);
        mapNoteTimestamp.a();
        mapNoteTimestamp.g = 4;
        mapNoteEntity.a(/*name*/ "shotPath", /*type*/ 9)
                .a(/*id*/ 4, /*uid*/ 3305869433784477445L);
        mapNoteEntity.a(/*name*/ "traceData", /*type*/ 9)
                .a(/*id*/ 5, /*uid*/ 1837555928096840639L);
        mapNoteEntity.a(/*name*/ "bleData", /*type*/ 9)
                .a(/*id*/ 6, /*uid*/ 875758280050051493L);
        d.b mapNoteTraceRecordMapType = mapNoteEntity.a(/*name*/ "traceRecordMapType", /*type*/ 5);
        mapNoteTraceRecordMapType.a(/*id*/ 7, /*uid*/ 2781543398108198792L);
        mapNoteTraceRecordMapType.a();
        mapNoteTraceRecordMapType.g = 4;
        d.b mapNoteBleMapType = mapNoteEntity.a(/*name*/ "bleMapType", /*type*/ 5);
        mapNoteBleMapType.a(/*id*/ 8, /*uid*/ 2866062646438535881L);
        mapNoteBleMapType.a();
        mapNoteBleMapType.g = 4;
        d.b mapNoteTraceMapType = mapNoteEntity.a(/*name*/ "traceMapType", /*type*/ 5);
        mapNoteTraceMapType.a(/*id*/ 9, /*uid*/ 4269236951492913078L);
        mapNoteTraceMapType.a();
        mapNoteTraceMapType.g = 4;
        mapNoteEntity.c();

        // The name string and the entity vector are built before the table starts, because
        // FlatBuffers does not allow creating other objects inside an open table.
        int nameOffset = modelBuilder.a.a("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b_3);
        a.a(modelBuilder.a);
        modelBuilder.a.b(1, nameOffset, 0);
        modelBuilder.a.a(0, 2, 0);
        c.e.b.a versionBuffer = modelBuilder.a;
        boolean defaultsFlag = versionBuffer.l;
        versionBuffer.a(8, 0);
        versionBuffer.a(1L);
        versionBuffer.slot(2);
        modelBuilder.a.b(3, entitiesOffset, 0);
        // The last entity, index and relation values are all set at the top of getModel, so none
        // of these null checks ever skips its entry.
        Integer lastEntityId = modelBuilder.c;
        if (lastEntityId != null) {
            int idUidOffset = AppHelpers.createIdUid(modelBuilder.a, lastEntityId.intValue(), modelBuilder.d.longValue());
            modelBuilder.a.c(4, idUidOffset, 0);
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            int idUidOffset = AppHelpers.createIdUid(modelBuilder.a, lastIndexId.intValue(), modelBuilder.f_3.longValue());
            modelBuilder.a.c(5, idUidOffset, 0);
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            int idUidOffset = AppHelpers.createIdUid(modelBuilder.a, lastRelationId.intValue(), modelBuilder.h_3.longValue());
            modelBuilder.a.c(7, idUidOffset, 0);
        }
        // The builder writes from the end of its buffer backward, so the finished data runs from
        // head offset b up to the capacity.
        int modelOffset = modelBuilder.a.a();
        c.e.b.a finishBuffer = modelBuilder.a;
        finishBuffer.a(finishBuffer.c, 4);
        finishBuffer.b(modelOffset);
        ((Buffer) finishBuffer.a).position(finishBuffer.b);
        finishBuffer.g = true;
        c.e.b.a resultBuffer = modelBuilder.a;
        int start = resultBuffer.b;
        int size = resultBuffer.a.capacity() - resultBuffer.b;
        // This cannot fire on this path, since the flag is set just above; it guards against
        // reading an unfinished buffer.
        if (!resultBuffer.g) {
            throw new AssertionError("FlatBuffers: you can only access the serialized buffer after it has been finished by FlatBufferBuilder.finish().");
        }
        // Only the written part is copied, with size = capacity - b. For example, a capacity of
        // 1024 with the head at 600 gives 424 bytes.
        byte[] bytes = new byte[size];
        ((Buffer) resultBuffer.a).position(start);
        resultBuffer.a.get(bytes);
        return bytes;
    }
}
