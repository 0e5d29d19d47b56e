/*
 * Describes the HistorySkinsData entity to ObjectBox: its name and id, the Property list, which
 * property is the id, how to read the id off an object, and which factory builds its cursor.
 * MyObjectBox registers __INSTANCE with the store builder, and HistorySkinsDataCursor reads its
 * property ids from the Property fields here. Entity id 4 and property ids 1 to 5 must agree with
 * buildEntityHistorySkinsData in MyObjectBox.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

@SuppressWarnings("unused")
public final class HistorySkinsData_ implements EntityInfo<HistorySkinsData> {

    public static final String __DB_NAME = "HistorySkinsData";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "HistorySkinsData";

    public static final Class<HistorySkinsData> __ENTITY_CLASS = HistorySkinsData.class;

    public static final CursorFactory<HistorySkinsData> __CURSOR_FACTORY = new HistorySkinsDataCursor.Factory();

    static final HistorySkinsDataIdGetter __ID_GETTER = new HistorySkinsDataIdGetter();

    /**
     * __INSTANCE is declared before the Property fields because static fields initialize in text
     * order. If it were moved below them, each Property would be built with a null entity.
     */
    public final static HistorySkinsData_ __INSTANCE = new HistorySkinsData_();

    /**
     * The arguments are the entity, the position in __ALL_PROPERTIES, the model property id, the
     * Java type and the name. The trailing true and "id" mark this as the id property.
     */
    public final static Property<HistorySkinsData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<HistorySkinsData> skinId = new Property<>(__INSTANCE, 1, 2, long.class, "skinId");

    public final static Property<HistorySkinsData> author = new Property<>(__INSTANCE, 2, 3, String.class, "author");

    public final static Property<HistorySkinsData> date = new Property<>(__INSTANCE, 3, 4, Date.class, "date");

    public final static Property<HistorySkinsData> preview = new Property<>(__INSTANCE, 4, 5, String.class, "preview");

    @SuppressWarnings("unchecked")
    public final static Property<HistorySkinsData>[] __ALL_PROPERTIES = new Property[]{
            id,
            skinId,
            author,
            date,
            preview
    };

    public final static Property<HistorySkinsData> __ID_PROPERTY = id;

    @Override
    public Property<HistorySkinsData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HistorySkinsData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HistorySkinsData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HistorySkinsData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HistorySkinsData> getEntityClass() {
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

    static final class HistorySkinsDataIdGetter implements IdGetter<HistorySkinsData> {
        @Override
        public long getId(HistorySkinsData object) {
            return object.getId();
        }
    }

}
