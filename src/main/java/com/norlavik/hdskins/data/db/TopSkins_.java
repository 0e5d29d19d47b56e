/*
 * Carries the ObjectBox metadata for TopSkins: entity id 7, four Property descriptors, id as the
 * id property, an id getter and the TopSkinsCursor factory. MyObjectBox registers __INSTANCE, and
 * TopSkinsCursor reads the ids of skinId, nowDate and preview from here. All these ids must agree
 * with buildEntityTopSkins in MyObjectBox.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("unused")
public final class TopSkins_ implements EntityInfo<TopSkins> {

    public static final String __DB_NAME = "TopSkins";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "TopSkins";

    public static final Class<TopSkins> __ENTITY_CLASS = TopSkins.class;

    public static final CursorFactory<TopSkins> __CURSOR_FACTORY = new TopSkinsCursor.Factory();

    static final TopSkinsIdGetter __ID_GETTER = new TopSkinsIdGetter();

    public final static TopSkins_ __INSTANCE = new TopSkins_();

    public final static Property<TopSkins> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<TopSkins> skinId = new Property<>(__INSTANCE, 1, 2, long.class, "skinId");

    /**
     * nowDate is declared long.class, not Date, so it holds a raw number that the cursor writes
     * without converting. Its model type code 6 matches the other long properties.
     */
    public final static Property<TopSkins> nowDate = new Property<>(__INSTANCE, 2, 3, long.class, "nowDate");

    /**
     * preview has property id 4 and ordinal 3. It is the last entry in __ALL_PROPERTIES, and its
     * pair is the one buildEntityTopSkins passes to lastPropertyId.
     */
    public final static Property<TopSkins> preview = new Property<>(__INSTANCE, 3, 4, String.class, "preview");

    @SuppressWarnings("unchecked")
    public final static Property<TopSkins>[] __ALL_PROPERTIES = new Property[]{
            id,
            skinId,
            nowDate,
            preview
    };

    public final static Property<TopSkins> __ID_PROPERTY = id;

    @Override
    public Property<TopSkins>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TopSkins> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TopSkins> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TopSkins> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TopSkins> getEntityClass() {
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

    static final class TopSkinsIdGetter implements IdGetter<TopSkins> {
        @Override
        public long getId(TopSkins object) {
            return object.getId();
        }
    }

}
