/*
 * Supplies ObjectBox with the metadata for SkinsData: entity id 5, six Property descriptors, myId
 * as the id property, an id getter that reads getMyId, and the factory for SkinsDataCursor.
 * MyObjectBox registers __INSTANCE with the store builder. The cursor takes its property ids from
 * the Property fields, so those ids must match buildEntitySkinsData in MyObjectBox.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

@SuppressWarnings("unused")
public final class SkinsData_ implements EntityInfo<SkinsData> {

    public static final String __DB_NAME = "SkinsData";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "SkinsData";

    public static final Class<SkinsData> __ENTITY_CLASS = SkinsData.class;

    public static final CursorFactory<SkinsData> __CURSOR_FACTORY = new SkinsDataCursor.Factory();

    static final SkinsDataIdGetter __ID_GETTER = new SkinsDataIdGetter();

    /**
     * This field must stay above the Property fields. Static fields initialize from top to bottom,
     * and each Property takes __INSTANCE, which would still be null if it were declared later.
     */
    public final static SkinsData_ __INSTANCE = new SkinsData_();

    /**
     * The true and "myId" arguments flag this as the id property. __ID_PROPERTY below points at
     * it, and the cursor fills it with the id the store assigns on put.
     */
    public final static Property<SkinsData> myId = new Property<>(__INSTANCE, 0, 1, long.class, "myId", true, "myId");

    public final static Property<SkinsData> skinId = new Property<>(__INSTANCE, 1, 2, long.class, "skinId");

    public final static Property<SkinsData> author = new Property<>(__INSTANCE, 2, 3, String.class, "author");

    public final static Property<SkinsData> date = new Property<>(__INSTANCE, 3, 4, Date.class, "date");

    public final static Property<SkinsData> preview = new Property<>(__INSTANCE, 4, 5, String.class, "preview");

    public final static Property<SkinsData> hash = new Property<>(__INSTANCE, 5, 6, String.class, "hash");

    @SuppressWarnings("unchecked")
    public final static Property<SkinsData>[] __ALL_PROPERTIES = new Property[]{
            myId,
            skinId,
            author,
            date,
            preview,
            hash
    };

    public final static Property<SkinsData> __ID_PROPERTY = myId;

    @Override
    public Property<SkinsData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SkinsData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SkinsData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SkinsData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SkinsData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class SkinsDataIdGetter implements IdGetter<SkinsData> {
        @Override
        public long getId(SkinsData object) {
            // Returns myId, the same field that SkinsDataCursor.put writes back, so the store sees
            // the assigned id on later puts.
            return object.getMyId();
        }
    }

}
