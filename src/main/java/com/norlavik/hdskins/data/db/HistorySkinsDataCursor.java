/*
 * Writes HistorySkinsData objects into an ObjectBox store. put reads each field, pairs it with the
 * property id cached from HistorySkinsData_, hands everything to one native collect call, and then
 * stores the returned id back on the object. HistorySkinsData_ exposes Factory as its cursor
 * factory, which lets the store build this cursor for a transaction.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

@SuppressWarnings("unused")
public final class HistorySkinsDataCursor extends Cursor<HistorySkinsData> {
    private final static HistorySkinsData_.HistorySkinsDataIdGetter ID_GETTER = HistorySkinsData_.__ID_GETTER;

    private final static int __ID_skinId = HistorySkinsData_.skinId.id;
    private final static int __ID_author = HistorySkinsData_.author.id;
    private final static int __ID_date = HistorySkinsData_.date.id;
    private final static int __ID_preview = HistorySkinsData_.preview.id;

    public HistorySkinsDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HistorySkinsData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HistorySkinsData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HistorySkinsData entity) {
        String author = entity.getAuthor();
        // A property id of 0 makes the native call skip that slot, so a null author is left
        // unwritten instead of being stored as text.
        int __id2 = author != null ? __ID_author : 0;
        String preview = entity.getPreview();
        int __id5 = preview != null ? __ID_preview : 0;

        Date date = entity.getDate();
        int __id4 = date != null ? __ID_date : 0;

        // The slots are three string pairs, one byte-array pair and three long pairs, followed by
        // int, float and double pairs that stay zero. The date is sent as Date.getTime()
        // milliseconds. An object whose id is 0 gets a fresh id from the store.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, author, __id5, preview, 0, null, 0, null, __ID_skinId, entity.getSkinId(),
                __id4, __id4 != 0 ? date.getTime() : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<HistorySkinsData> {
        @Override
        public Cursor<HistorySkinsData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HistorySkinsDataCursor(tx, cursor, boxStore);
        }
    }
}
