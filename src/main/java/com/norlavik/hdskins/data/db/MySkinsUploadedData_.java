/*
 * Holds the ObjectBox metadata for MySkinsUploadedData: its name, entity id 8, six Property
 * descriptors, the id property and id getter, and the cursor factory. The EntityInfo methods only
 * return these static values. MyObjectBox registers __INSTANCE, and MySkinsUploadedDataCursor
 * reads the ids of skinId, author, date, preview and hash from here. These ids must stay equal to
 * buildEntityMySkinsUploadedData in MyObjectBox, where this entity is also 8 and hash is property
 * 6.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

@SuppressWarnings("unused")
public final class MySkinsUploadedData_ implements EntityInfo<MySkinsUploadedData> {

    public static final String __DB_NAME = "MySkinsUploadedData";

    /**
     * Id 8 is the highest entity id in the model, which is why MyObjectBox passes this entity's
     * pair to lastEntityId.
     */
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "MySkinsUploadedData";

    public static final Class<MySkinsUploadedData> __ENTITY_CLASS = MySkinsUploadedData.class;

    public static final CursorFactory<MySkinsUploadedData> __CURSOR_FACTORY = new MySkinsUploadedDataCursor.Factory();

    static final MySkinsUploadedDataIdGetter __ID_GETTER = new MySkinsUploadedDataIdGetter();

    public final static MySkinsUploadedData_ __INSTANCE = new MySkinsUploadedData_();

    public final static Property<MySkinsUploadedData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<MySkinsUploadedData> skinId = new Property<>(__INSTANCE, 1, 2, long.class, "skinId");

    public final static Property<MySkinsUploadedData> author = new Property<>(__INSTANCE, 2, 3, String.class, "author");

    public final static Property<MySkinsUploadedData> date = new Property<>(__INSTANCE, 3, 4, Date.class, "date");

    public final static Property<MySkinsUploadedData> preview = new Property<>(__INSTANCE, 4, 5, String.class, "preview");

    /**
     * The second number is the position in __ALL_PROPERTIES (5, the last slot) and the third is
     * the model property id (6). The two differ by one for every property in this class.
     */
    public final static Property<MySkinsUploadedData> hash = new Property<>(__INSTANCE, 5, 6, String.class, "hash");

    /**
     * The order matches the ordinals given to each Property above, starting at 0 with id.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MySkinsUploadedData>[] __ALL_PROPERTIES = new Property[]{
            id,
            skinId,
            author,
            date,
            preview,
            hash
    };

    public final static Property<MySkinsUploadedData> __ID_PROPERTY = id;

    @Override
    public Property<MySkinsUploadedData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MySkinsUploadedData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MySkinsUploadedData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MySkinsUploadedData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MySkinsUploadedData> getEntityClass() {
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

    static final class MySkinsUploadedDataIdGetter implements IdGetter<MySkinsUploadedData> {
        @Override
        public long getId(MySkinsUploadedData object) {
            return object.getId();
        }
    }

}
