/*
 * Writes SkinsData objects to ObjectBox. put gathers skinId and the nullable author, preview, hash
 * and date, tags the non-null ones with property ids from SkinsData_, passes them in one native
 * collect call, and stores the returned id on the object. Unlike the other cursors here, the id
 * lives in myId, which is read by getMyId and written by setMyId.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

@SuppressWarnings("unused")
public final class SkinsDataCursor extends Cursor<SkinsData> {
    private final static SkinsData_.SkinsDataIdGetter ID_GETTER = SkinsData_.__ID_GETTER;

    private final static int __ID_skinId = SkinsData_.skinId.id;
    private final static int __ID_author = SkinsData_.author.id;
    private final static int __ID_date = SkinsData_.date.id;
    private final static int __ID_preview = SkinsData_.preview.id;
    private final static int __ID_hash = SkinsData_.hash.id;

    public SkinsDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SkinsData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SkinsData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SkinsData entity) {
        String author = entity.getAuthor();
        int __id2 = author != null ? __ID_author : 0;
        String preview = entity.getPreview();
        int __id5 = preview != null ? __ID_preview : 0;
        String hash = entity.getHash();
        int __id6 = hash != null ? __ID_hash : 0;
        Date date = entity.getDate();
        // A null date sends property id 0 and value 0, so no date is written. Otherwise the value
        // is Date.getTime(); for example, a Date one second after the epoch is stored as 1000.
        int __id4 = date != null ? __ID_date : 0;

        long __assignedId = collect313311(cursor, entity.getMyId(), 3,
                __id2, author, __id5, preview, __id6, hash, 0, null, __ID_skinId, entity.getSkinId(),
                __id4, __id4 != 0 ? date.getTime() : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setMyId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<SkinsData> {
        @Override
        public Cursor<SkinsData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SkinsDataCursor(tx, cursor, boxStore);
        }
    }
}
