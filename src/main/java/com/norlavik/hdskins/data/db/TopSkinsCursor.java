/*
 * Writes TopSkins objects to ObjectBox. put sends preview as the only string and skinId and
 * nowDate as longs in one native collect call, then stores the assigned id on the object. Factory
 * builds the cursor for a transaction via TopSkins_.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class TopSkinsCursor extends Cursor<TopSkins> {
    private final static TopSkins_.TopSkinsIdGetter ID_GETTER = TopSkins_.__ID_GETTER;

    private final static int __ID_skinId = TopSkins_.skinId.id;
    private final static int __ID_nowDate = TopSkins_.nowDate.id;
    private final static int __ID_preview = TopSkins_.preview.id;

    public TopSkinsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopSkins_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TopSkins entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TopSkins entity) {
        String preview = entity.getPreview();
        // Only preview is null-checked; a null preview passes property id 0 and is skipped.
        int __id5 = preview != null ? __ID_preview : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id5, preview, 0, null, 0, null, 0, null, __ID_skinId, entity.getSkinId(),
                __ID_nowDate, entity.getNowDate(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<TopSkins> {
        @Override
        public Cursor<TopSkins> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TopSkinsCursor(tx, cursor, boxStore);
        }
    }
}
