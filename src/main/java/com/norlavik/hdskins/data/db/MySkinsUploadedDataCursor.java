/*
 * Writes MySkinsUploadedData objects to ObjectBox. put collects skinId and the nullable author,
 * preview, hash and date, and tags each non-null one with the property id cached from
 * MySkinsUploadedData_. It sends them all in one native call and copies the id the store returns
 * back onto the object. Factory lets the store create this cursor for a transaction through
 * MySkinsUploadedData_.__CURSOR_FACTORY.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

@SuppressWarnings("unused")
public final class MySkinsUploadedDataCursor extends Cursor<MySkinsUploadedData> {
    private final static MySkinsUploadedData_.MySkinsUploadedDataIdGetter ID_GETTER = MySkinsUploadedData_.__ID_GETTER;

    private final static int __ID_skinId = MySkinsUploadedData_.skinId.id;
    private final static int __ID_author = MySkinsUploadedData_.author.id;
    private final static int __ID_date = MySkinsUploadedData_.date.id;
    private final static int __ID_preview = MySkinsUploadedData_.preview.id;
    private final static int __ID_hash = MySkinsUploadedData_.hash.id;

    public MySkinsUploadedDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MySkinsUploadedData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MySkinsUploadedData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MySkinsUploadedData entity) {
        String author = entity.getAuthor();
        int __id2 = author != null ? __ID_author : 0;
        String preview = entity.getPreview();
        int __id5 = preview != null ? __ID_preview : 0;
        String hash = entity.getHash();
        // hash takes the third string slot, which HistorySkinsDataCursor leaves empty. A null hash
        // passes property id 0 and is not written.
        int __id6 = hash != null ? __ID_hash : 0;
        Date date = entity.getDate();
        int __id4 = date != null ? __ID_date : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, author, __id5, preview, __id6, hash, 0, null, __ID_skinId, entity.getSkinId(),
                __id4, __id4 != 0 ? date.getTime() : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means an object put with id 0 holds its store-assigned id
        // afterwards, so a later put of the same object updates that row instead of adding
        // another.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<MySkinsUploadedData> {
        @Override
        public Cursor<MySkinsUploadedData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MySkinsUploadedDataCursor(tx, cursor, boxStore);
        }
    }
}
