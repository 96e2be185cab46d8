/*
 * Holds one stored note record: an id, mapNoteId, the note text and a fixed timestamp. ObjectBox
 * persists it through NoteCursor and Note_, while Parcelable lets the same object travel in an
 * Android Parcel. writeToParcel and Creator.createFromParcel use the same field order. The
 * constructor and setter reject a null text.
 */
package com.bralatro.pf5.db.objectbox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述 建立实体类
 */
@Entity
public final class Note implements Parcelable {
    /**
     * Starts as whatever the caller passes; NoteCursor.put overwrites it with the id returned by
     * the store.
     */
    public long id;

    public long mapNoteId;
    public String note;
    /**
     * Final with no setter: the timestamp is fixed at construction, and a parcel round trip passes
     * it back through the constructor.
     */
    public final long timestamp;

    @Override
    public int describeContents() {
        return 0;
    }

    public Note(long id, long mapNoteId, String note, long timestamp) {
        // A null note is rejected; throw null ensures the constructor never continues past this
        // point even if Intrinsics.checkNotNullParameter returns.
        if (note == null) {
            Intrinsics.checkNotNullParameter(null, "note");
            throw null;
        }
        this.id = id;
        this.mapNoteId = mapNoteId;
        this.note = note;
        this.timestamp = timestamp;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getMapNoteId() {
        return this.mapNoteId;
    }

    public final void setMapNoteId(long mapNoteId) {
        this.mapNoteId = mapNoteId;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        // Same null rule as the constructor, so the text stays non-null unless the public field is
        // assigned directly.
        if (note == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.note = note;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        // Write order id, mapNoteId, note, timestamp must match the read order in
        // createFromParcel; swapping two longs would silently swap their values.
        parcel.writeLong(this.id);
        parcel.writeLong(this.mapNoteId);
        parcel.writeString(this.note);
        parcel.writeLong(this.timestamp);
    }

    // mask 中置位的参数取默认值 0
    public Note(long id, long mapNoteId, String note, long timestamp, int mask, DefaultConstructorMarker marker) {
        // Example: mask 9 sets bits 1 and 8, so id and timestamp become 0 while mapNoteId is kept;
        // bit 4 is never tested, so note is passed through and still must not be null.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : mapNoteId, note, (mask & 8) != 0 ? 0 : timestamp);
    }

    public static final Parcelable.Creator CREATOR = new Note.Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            // Arguments are evaluated left to right, so the reads consume the parcel in write
            // order; a null string read back makes the constructor throw.
            return new Note(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readLong());
        }

        @Override
        public final Object[] newArray(int size) {
            // Elements start as null.
            return new Note[size];
        }
    }
}
