/*
 * Writes UserData objects into the store with one native call per object. The store gets a cursor
 * from Factory for each transaction. put() then reads the entity's fields, pairs each with its
 * cached property id, and stores the returned key back into the entity.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for UserData; two strings, two longs and the two booleans (as ints) in one collect313311
 * call.
 */
@SuppressWarnings("unused")
public final class UserDataCursor extends Cursor<UserData> {
    private final static UserData_.UserDataIdGetter ID_GETTER = UserData_.__ID_GETTER;

    /**
     * Property ids are read once from UserData_ (for example, skinId is 2 and previewSkin is 7)
     * and must match the model's ids.
     */
    private final static int __ID_skinId = UserData_.skinId.id;
    private final static int __ID_skinName = UserData_.skinName.id;
    private final static int __ID_isFavorite = UserData_.isFavorite.id;
    private final static int __ID_favoriteDateAdd = UserData_.favoriteDateAdd.id;
    private final static int __ID_isLikeServer = UserData_.isLikeServer.id;
    private final static int __ID_previewSkin = UserData_.previewSkin.id;

    public UserDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserData entity) {
        String skinName = entity.getSkinName();
        // A null value gets property id 0, which tells the native call to skip that slot.
        int __id3 = skinName != null ? __ID_skinName : 0;
        String previewSkin = entity.getPreviewSkin();
        int __id7 = previewSkin != null ? __ID_previewSkin : 0;
        Date favoriteDateAdd = entity.getFavoriteDateAdd();
        // The same 0 check guards favoriteDateAdd.getTime() below, so a null date is never
        // dereferenced.
        int __id5 = favoriteDateAdd != null ? __ID_favoriteDateAdd : 0;

        // Booleans go to int slots as 1 or 0; the date to a long slot as epoch milliseconds.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id3, skinName, __id7, previewSkin, 0, null, 0, null, __ID_skinId, entity.getSkinId(),
                __id5, __id5 != 0 ? favoriteDateAdd.getTime() : 0, 0, 0,
                __ID_isFavorite, entity.isFavorite() ? 1 : 0, __ID_isLikeServer, entity.isLikeServer() ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        // A new object with id 0 gets its key here: if the store returns 12, the entity's id
        // becomes 12, and a second put updates that object instead of inserting a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<UserData> {
        @Override
        public Cursor<UserData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserDataCursor(tx, cursor, boxStore);
        }
    }
}
