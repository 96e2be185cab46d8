/*
 * Describes the schema of six stored entities to ObjectBox and hands it to a store builder.
 * getModel builds each entity in turn with ModelBuilder, giving every entity and property a fixed
 * id and uid. It then wraps the entity tables in a FlatBuffers Model table and returns the bytes.
 * builder feeds those bytes to a new BoxStoreBuilder and registers the matching EntityInfo
 * singletons, such as Note_.__INSTANCE, so each entity class is tied to its model entry. The ids
 * here must stay in step with those the EntityInfo classes report: Note is entity 6 both here and
 * in Note_.__ENTITY_ID.
 */
package com.bralatro.pf5.db.objectbox.entity;

import com.bralatro.pf5.db.objectbox.entity.mark.CrossMark_;
import com.bralatro.pf5.db.objectbox.entity.mark.LineMark_;
import com.bralatro.pf5.db.objectbox.entity.mark.TextMark_;

import com.google.flatbuffers.FlatBufferBuilder;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.IdUid;
import io.objectbox.model.Model;

/**
 * All members are static and no state is kept between calls.
 */
public class MyObjectBox {

    /**
     * Each call makes a fresh BoxStoreBuilder and rebuilds the model bytes through getModel;
     * opening the store is left to the caller.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // One EntityInfo per entity defined in getModel, six in all, in the same order as the
        // blocks there; each must report the entity id given to the same name, e.g. Note_ reports
        // 6, matching noteEntity.id(6, ...).
        builder.entityInfoList.add(LineMark_.__INSTANCE);
        builder.entityInfoList.add(CrossMark_.__INSTANCE);
        builder.entityInfoList.add(TextMark_.__INSTANCE);
        builder.entityInfoList.add(ImageNote_.__INSTANCE);
        builder.entityInfoList.add(Note_.__INSTANCE);
        builder.entityInfoList.add(MapNote_.__INSTANCE);
        return builder;
    }

    // 构建实体模型，并以 FlatBuffers 字节数组返回
    public static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId and its uid repeat those of Note, whose id 6 is the highest entity id
        // below; adding an entity means raising both to its id and uid.
        modelBuilder.lastEntityId = 6;
        modelBuilder.lastEntityUid = 5908862798591737341L;
        // No entity declares an index or a relation, so these last-ids stay at zero; they are
        // still written into the Model table further down.
        modelBuilder.lastIndexId = 0;
        modelBuilder.lastIndexUid = 0L;
        modelBuilder.lastRelationId = 0;
        modelBuilder.lastRelationUid = 0L;

        // Entity blocks do not appear in id order (LineMark 4, CrossMark 3, TextMark 5, ImageNote
        // 1, Note 6, MapNote 2); their order matches the registration order in builder.
        ModelBuilder.EntityBuilder lineMarkEntity = modelBuilder.new EntityBuilder(/*name*/ "LineMark");
        lineMarkEntity.id(/*id*/ 4, /*uid*/ 4386520570814132679L);
        // lastPropertyId repeats the id and uid of rotation (9), LineMark's highest property;
        // every entity below keeps the same rule, e.g. CrossMark's 7 is drawDownY and Note's 4 is
        // timestamp, so a new property must raise it.
        lineMarkEntity.lastPropertyId(/*id*/ 9, /*uid*/ 6416078753518048092L);
        // For Note, type 6 goes on the properties Note_ declares as Long.TYPE and 9 on the one it
        // declares as String; the same codes recur across all entities.
        ModelBuilder.PropertyBuilder lineMarkId = lineMarkEntity.property(/*name*/ "id", /*type*/ 6);
        lineMarkId.id(/*id*/ 1, /*uid*/ 3188108789080303046L);
        // Named builders exist so flags can be set after checkNotFinished; in every entity the id
        // property gets 5 and each other non-text property gets 4.
        lineMarkId.checkNotFinished();
        lineMarkId.flags = 5;
        ModelBuilder.PropertyBuilder lineMarkImageNoteId = lineMarkEntity.property(/*name*/ "imageNoteId", /*type*/ 6);
        lineMarkImageNoteId.id(/*id*/ 2, /*uid*/ 3236224030837460151L);
        lineMarkImageNoteId.checkNotFinished();
        lineMarkImageNoteId.flags = 4;
        ModelBuilder.PropertyBuilder lineMarkIndex = lineMarkEntity.property(/*name*/ "index", /*type*/ 5);
        lineMarkIndex.id(/*id*/ 3, /*uid*/ 1302526534030898806L);
        lineMarkIndex.checkNotFinished();
        lineMarkIndex.flags = 4;
        ModelBuilder.PropertyBuilder lineMarkColor = lineMarkEntity.property(/*name*/ "color", /*type*/ 5);
        lineMarkColor.id(/*id*/ 4, /*uid*/ 1753666189063913239L);
        lineMarkColor.checkNotFinished();
        lineMarkColor.flags = 4;
        // Text-type properties (code 9) are chained straight off property(...).id(...) and are
        // given no flags.
        lineMarkEntity.property(/*name*/ "text", /*type*/ 9)
                .id(/*id*/ 5, /*uid*/ 2313249787612971145L);
        ModelBuilder.PropertyBuilder lineMarkLeftMargin = lineMarkEntity.property(/*name*/ "leftMargin", /*type*/ 5);
        lineMarkLeftMargin.id(/*id*/ 6, /*uid*/ 4331371513942203407L);
        lineMarkLeftMargin.checkNotFinished();
        lineMarkLeftMargin.flags = 4;
        ModelBuilder.PropertyBuilder lineMarkTopMargin = lineMarkEntity.property(/*name*/ "topMargin", /*type*/ 5);
        lineMarkTopMargin.id(/*id*/ 7, /*uid*/ 939986135154449659L);
        lineMarkTopMargin.checkNotFinished();
        lineMarkTopMargin.flags = 4;
        ModelBuilder.PropertyBuilder lineMarkWidth = lineMarkEntity.property(/*name*/ "width", /*type*/ 5);
        lineMarkWidth.id(/*id*/ 8, /*uid*/ 5147063697230869744L);
        lineMarkWidth.checkNotFinished();
        lineMarkWidth.flags = 4;
        ModelBuilder.PropertyBuilder lineMarkRotation = lineMarkEntity.property(/*name*/ "rotation", /*type*/ 7);
        lineMarkRotation.id(/*id*/ 9, /*uid*/ 6416078753518048092L);
        lineMarkRotation.checkNotFinished();
        lineMarkRotation.flags = 4;
        lineMarkEntity.entityDone();

        // CrossMark repeats LineMark's first five properties with the same ids 1 to 5 but its own
        // uids, then adds two type-7 fields.
        ModelBuilder.EntityBuilder crossMarkEntity = modelBuilder.new EntityBuilder(/*name*/ "CrossMark");
        crossMarkEntity.id(/*id*/ 3, /*uid*/ 3660772516731694084L);
        crossMarkEntity.lastPropertyId(/*id*/ 7, /*uid*/ 6358413784215268903L);
        ModelBuilder.PropertyBuilder crossMarkId = crossMarkEntity.property(/*name*/ "id", /*type*/ 6);
        crossMarkId.id(/*id*/ 1, /*uid*/ 7380837964931092673L);
        crossMarkId.checkNotFinished();
        crossMarkId.flags = 5;
        ModelBuilder.PropertyBuilder crossMarkImageNoteId = crossMarkEntity.property(/*name*/ "imageNoteId", /*type*/ 6);
        crossMarkImageNoteId.id(/*id*/ 2, /*uid*/ 6044457284221371817L);
        crossMarkImageNoteId.checkNotFinished();
        crossMarkImageNoteId.flags = 4;
        ModelBuilder.PropertyBuilder crossMarkIndex = crossMarkEntity.property(/*name*/ "index", /*type*/ 5);
        crossMarkIndex.id(/*id*/ 3, /*uid*/ 2223676690232174677L);
        crossMarkIndex.checkNotFinished();
        crossMarkIndex.flags = 4;
        ModelBuilder.PropertyBuilder crossMarkColor = crossMarkEntity.property(/*name*/ "color", /*type*/ 5);
        crossMarkColor.id(/*id*/ 4, /*uid*/ 4753558574887406535L);
        crossMarkColor.checkNotFinished();
        crossMarkColor.flags = 4;
        crossMarkEntity.property(/*name*/ "text", /*type*/ 9)
                .id(/*id*/ 5, /*uid*/ 8734598022804469436L);
        ModelBuilder.PropertyBuilder crossMarkDrawDownX = crossMarkEntity.property(/*name*/ "drawDownX", /*type*/ 7);
        crossMarkDrawDownX.id(/*id*/ 6, /*uid*/ 7091557424955535429L);
        crossMarkDrawDownX.checkNotFinished();
        crossMarkDrawDownX.flags = 4;
        ModelBuilder.PropertyBuilder crossMarkDrawDownY = crossMarkEntity.property(/*name*/ "drawDownY", /*type*/ 7);
        crossMarkDrawDownY.id(/*id*/ 7, /*uid*/ 6358413784215268903L);
        crossMarkDrawDownY.checkNotFinished();
        crossMarkDrawDownY.flags = 4;
        crossMarkEntity.entityDone();

        // TextMark has no color, so text takes id 4 and drawDownX/drawDownY take 5 and 6, where
        // CrossMark uses 6 and 7; property ids are numbered per entity.
        ModelBuilder.EntityBuilder textMarkEntity = modelBuilder.new EntityBuilder(/*name*/ "TextMark");
        textMarkEntity.id(/*id*/ 5, /*uid*/ 4496528676861935805L);
        textMarkEntity.lastPropertyId(/*id*/ 6, /*uid*/ 6648343177644944250L);
        ModelBuilder.PropertyBuilder textMarkId = textMarkEntity.property(/*name*/ "id", /*type*/ 6);
        textMarkId.id(/*id*/ 1, /*uid*/ 8279271656937505205L);
        textMarkId.checkNotFinished();
        textMarkId.flags = 5;
        ModelBuilder.PropertyBuilder textMarkImageNoteId = textMarkEntity.property(/*name*/ "imageNoteId", /*type*/ 6);
        textMarkImageNoteId.id(/*id*/ 2, /*uid*/ 4078349228846718434L);
        textMarkImageNoteId.checkNotFinished();
        textMarkImageNoteId.flags = 4;
        ModelBuilder.PropertyBuilder textMarkIndex = textMarkEntity.property(/*name*/ "index", /*type*/ 5);
        textMarkIndex.id(/*id*/ 3, /*uid*/ 8916365084098249647L);
        textMarkIndex.checkNotFinished();
        textMarkIndex.flags = 4;
        textMarkEntity.property(/*name*/ "text", /*type*/ 9)
                .id(/*id*/ 4, /*uid*/ 8873456365388487620L);
        ModelBuilder.PropertyBuilder textMarkDrawDownX = textMarkEntity.property(/*name*/ "drawDownX", /*type*/ 7);
        textMarkDrawDownX.id(/*id*/ 5, /*uid*/ 4462987943251230038L);
        textMarkDrawDownX.checkNotFinished();
        textMarkDrawDownX.flags = 4;
        ModelBuilder.PropertyBuilder textMarkDrawDownY = textMarkEntity.property(/*name*/ "drawDownY", /*type*/ 7);
        textMarkDrawDownY.id(/*id*/ 6, /*uid*/ 6648343177644944250L);
        textMarkDrawDownY.checkNotFinished();
        textMarkDrawDownY.flags = 4;
        textMarkEntity.entityDone();

        // Five of ImageNote's seven properties are text, so only id and timestamp go through named
        // builders with flags.
        ModelBuilder.EntityBuilder imageNoteEntity = modelBuilder.new EntityBuilder(/*name*/ "ImageNote");
        imageNoteEntity.id(/*id*/ 1, /*uid*/ 5452614655624384034L);
        imageNoteEntity.lastPropertyId(/*id*/ 7, /*uid*/ 5413758565040543926L);
        ModelBuilder.PropertyBuilder imageNoteId = imageNoteEntity.property(/*name*/ "id", /*type*/ 6);
        imageNoteId.id(/*id*/ 1, /*uid*/ 5162588137220626879L);
        imageNoteId.checkNotFinished();
        imageNoteId.flags = 5;
        imageNoteEntity.property(/*name*/ "title", /*type*/ 9)
                .id(/*id*/ 2, /*uid*/ 855456147487878569L);
        ModelBuilder.PropertyBuilder imageNoteTimestamp = imageNoteEntity.property(/*name*/ "timestamp", /*type*/ 6);
        imageNoteTimestamp.id(/*id*/ 3, /*uid*/ 2572171749171099726L);
        imageNoteTimestamp.checkNotFinished();
        imageNoteTimestamp.flags = 4;
        imageNoteEntity.property(/*name*/ "imagePath", /*type*/ 9)
                .id(/*id*/ 4, /*uid*/ 2256355693622719177L);
        imageNoteEntity.property(/*name*/ "imageDisplayMatrix", /*type*/ 9)
                .id(/*id*/ 5, /*uid*/ 686927145523504644L);
        imageNoteEntity.property(/*name*/ "markShotPath", /*type*/ 9)
                .id(/*id*/ 6, /*uid*/ 6796028193444096483L);
        imageNoteEntity.property(/*name*/ "bleDataList", /*type*/ 9)
                .id(/*id*/ 7, /*uid*/ 5413758565040543926L);
        imageNoteEntity.entityDone();

        // Must agree with Note_: entity id 6 and property ids 1 to 4 in the order id, mapNoteId,
        // note, timestamp.
        ModelBuilder.EntityBuilder noteEntity = modelBuilder.new EntityBuilder(/*name*/ "Note");
        noteEntity.id(/*id*/ 6, /*uid*/ 5908862798591737341L);
        noteEntity.lastPropertyId(/*id*/ 4, /*uid*/ 1863573182364565183L);
        ModelBuilder.PropertyBuilder noteId = noteEntity.property(/*name*/ "id", /*type*/ 6);
        noteId.id(/*id*/ 1, /*uid*/ 2629230793354651252L);
        noteId.checkNotFinished();
        noteId.flags = 5;
        ModelBuilder.PropertyBuilder noteMapNoteId = noteEntity.property(/*name*/ "mapNoteId", /*type*/ 6);
        noteMapNoteId.id(/*id*/ 2, /*uid*/ 8089295336264259740L);
        noteMapNoteId.checkNotFinished();
        noteMapNoteId.flags = 4;
        noteEntity.property(/*name*/ "note", /*type*/ 9)
                .id(/*id*/ 3, /*uid*/ 5103321307534431451L);
        ModelBuilder.PropertyBuilder noteTimestamp = noteEntity.property(/*name*/ "timestamp", /*type*/ 6);
        noteTimestamp.id(/*id*/ 4, /*uid*/ 1863573182364565183L);
        noteTimestamp.checkNotFinished();
        noteTimestamp.flags = 4;
        noteEntity.entityDone();

        // MapNote (entity 2) ends with three type-5 fields, ids 7 to 9; the last of these is the
        // pair repeated in lastPropertyId.
        ModelBuilder.EntityBuilder mapNoteEntity = modelBuilder.new EntityBuilder(/*name*/ "MapNote");
        mapNoteEntity.id(/*id*/ 2, /*uid*/ 5117857311555447400L);
        mapNoteEntity.lastPropertyId(/*id*/ 9, /*uid*/ 4269236951492913078L);
        ModelBuilder.PropertyBuilder mapNoteId = mapNoteEntity.property(/*name*/ "id", /*type*/ 6);
        mapNoteId.id(/*id*/ 1, /*uid*/ 4711165186967816754L);
        mapNoteId.checkNotFinished();
        mapNoteId.flags = 5;
        mapNoteEntity.property(/*name*/ "title", /*type*/ 9)
                .id(/*id*/ 2, /*uid*/ 4289512648185369163L);
        ModelBuilder.PropertyBuilder mapNoteTimestamp = mapNoteEntity.property(/*name*/ "timestamp", /*type*/ 6);
        mapNoteTimestamp.id(/*id*/ 3, /*uid*/ 8945570839290134832L);
        mapNoteTimestamp.checkNotFinished();
        mapNoteTimestamp.flags = 4;
        mapNoteEntity.property(/*name*/ "shotPath", /*type*/ 9)
                .id(/*id*/ 4, /*uid*/ 3305869433784477445L);
        mapNoteEntity.property(/*name*/ "traceData", /*type*/ 9)
                .id(/*id*/ 5, /*uid*/ 1837555928096840639L);
        mapNoteEntity.property(/*name*/ "bleData", /*type*/ 9)
                .id(/*id*/ 6, /*uid*/ 875758280050051493L);
        ModelBuilder.PropertyBuilder mapNoteTraceRecordMapType = mapNoteEntity.property(/*name*/ "traceRecordMapType", /*type*/ 5);
        mapNoteTraceRecordMapType.id(/*id*/ 7, /*uid*/ 2781543398108198792L);
        mapNoteTraceRecordMapType.checkNotFinished();
        mapNoteTraceRecordMapType.flags = 4;
        ModelBuilder.PropertyBuilder mapNoteBleMapType = mapNoteEntity.property(/*name*/ "bleMapType", /*type*/ 5);
        mapNoteBleMapType.id(/*id*/ 8, /*uid*/ 2866062646438535881L);
        mapNoteBleMapType.checkNotFinished();
        mapNoteBleMapType.flags = 4;
        ModelBuilder.PropertyBuilder mapNoteTraceMapType = mapNoteEntity.property(/*name*/ "traceMapType", /*type*/ 5);
        mapNoteTraceMapType.id(/*id*/ 9, /*uid*/ 4269236951492913078L);
        mapNoteTraceMapType.checkNotFinished();
        mapNoteTraceMapType.flags = 4;
        mapNoteEntity.entityDone();

        // The name string and entity vector are built before startModel because FlatBuffers
        // forbids creating strings or vectors while a table is open.
        int nameOffset = modelBuilder.fbb.createString("default");
        // entityOffsets collects the tables closed by the entityDone calls above, so every entity
        // block must finish before this line.
        int entitiesOffset = modelBuilder.createVector(modelBuilder.entityOffsets);
        Model.startModel(modelBuilder.fbb);
        // Fields are added by slot number rather than in slot order: 1 name, 0 an int, 2 a long, 3
        // entities, then 4, 5 and 7 for the last-id pairs; slot 6 is not written.
        modelBuilder.fbb.addOffset(1, nameOffset, 0);
        // The value 2 differs from the default argument 0, so addInt stores it.
        modelBuilder.fbb.addInt(0, 2, 0);
        FlatBufferBuilder versionBuffer = modelBuilder.fbb;
        // The slot-2 long is written by hand: prep aligns to 8 bytes, putLong stores it and
        // slot(2) records its position; this skips the default comparison addLong makes, so the
        // field is always present.
        versionBuffer.prep(8, 0);
        versionBuffer.putLong(1L);
        versionBuffer.slot(2);
        modelBuilder.fbb.addOffset(3, entitiesOffset, 0);
        // lastEntityId, lastIndexId and lastRelationId were all boxed from ints set at the top, so
        // all three null checks pass and all three pairs are written.
        Integer lastEntityId = modelBuilder.lastEntityId;
        if (lastEntityId != null) {
            // IdUid is a struct, so it is created inline and added at once with addStruct while
            // the table is open, unlike the string and vector that had to come first.
            int idUidOffset = IdUid.createIdUid(modelBuilder.fbb, lastEntityId.intValue(), modelBuilder.lastEntityUid.longValue());
            modelBuilder.fbb.addStruct(4, idUidOffset, 0);
        }
        Integer lastIndexId = modelBuilder.lastIndexId;
        if (lastIndexId != null) {
            int idUidOffset = IdUid.createIdUid(modelBuilder.fbb, lastIndexId.intValue(), modelBuilder.lastIndexUid.longValue());
            modelBuilder.fbb.addStruct(5, idUidOffset, 0);
        }
        Integer lastRelationId = modelBuilder.lastRelationId;
        if (lastRelationId != null) {
            int idUidOffset = IdUid.createIdUid(modelBuilder.fbb, lastRelationId.intValue(), modelBuilder.lastRelationUid.longValue());
            modelBuilder.fbb.addStruct(7, idUidOffset, 0);
        }
        // The builder writes from the end of its buffer backward, so the finished data runs from
        // its head up to the capacity.
        int modelOffset = modelBuilder.fbb.endTable();
        // finish records modelOffset as the root, which is where a reader of the returned bytes
        // starts.
        modelBuilder.fbb.finish(modelOffset);
        // Only the written part is copied (sizedByteArray throws on an unfinished buffer). For
        // example, a capacity of 1024 with the head at 600 gives 424 bytes.
        return modelBuilder.fbb.sizedByteArray();
    }
}
