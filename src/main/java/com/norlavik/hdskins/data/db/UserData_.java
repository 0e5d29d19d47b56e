/*
 * Describes the UserData entity to the store: its names, its entity id, its seven properties and
 * the objects the store uses to make cursors and read keys. UserDataCursor reads its property ids
 * from the Property fields here, so both classes depend on the same numbers.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Model description of UserData; the ids must match buildEntityUserData.
 */
@SuppressWarnings("unused")
public final class UserData_ implements EntityInfo<UserData> {

    public static final String __DB_NAME = "UserData";

    /**
     * Must equal the entity id that the model registers for UserData.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "UserData";

    public static final Class<UserData> __ENTITY_CLASS = UserData.class;

    public static final CursorFactory<UserData> __CURSOR_FACTORY = new UserDataCursor.Factory();

    /**
     * UserDataCursor reads this same getter as its ID_GETTER.
     */
    static final UserDataIdGetter __ID_GETTER = new UserDataIdGetter();

    /**
     * Declared before the properties so each Property gets a non-null __INSTANCE, because static
     * fields initialize in source order.
     */
    public final static UserData_ __INSTANCE = new UserData_();

    /**
     * The arguments are entity, ordinal, property id, type, name, id flag and database name. Here
     * the ordinal is 0, the property id is 1, and the flag marks the key. Every later property has
     * an id of its ordinal plus one; for example, skinName is ordinal 2 with id 3.
     */
    public final static Property<UserData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UserData> skinId = new Property<>(__INSTANCE, 1, 2, long.class, "skinId");

    public final static Property<UserData> skinName = new Property<>(__INSTANCE, 2, 3, String.class, "skinName");

    public final static Property<UserData> isFavorite = new Property<>(__INSTANCE, 3, 4, boolean.class, "isFavorite");

    public final static Property<UserData> favoriteDateAdd = new Property<>(__INSTANCE, 4, 5, Date.class, "favoriteDateAdd");

    public final static Property<UserData> isLikeServer = new Property<>(__INSTANCE, 5, 6, boolean.class, "isLikeServer");

    public final static Property<UserData> previewSkin = new Property<>(__INSTANCE, 6, 7, String.class, "previewSkin");

    /**
     * Keep this order in step with the ordinals. A new property has to be added here, in the
     * cursor and in the model together.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserData>[] __ALL_PROPERTIES = new Property[]{
            id,
            skinId,
            skinName,
            isFavorite,
            favoriteDateAdd,
            isLikeServer,
            previewSkin
    };

    /**
     * This is the same object as id, so the key is reported as the property at ordinal 0.
     */
    public final static Property<UserData> __ID_PROPERTY = id;

    @Override
    public Property<UserData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserData> getEntityClass() {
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

    static final class UserDataIdGetter implements IdGetter<UserData> {
        @Override
        public long getId(UserData object) {
            // The store calls this to learn an object's key; 0 means the object has not been
            // stored yet.
            return object.getId();
        }
    }

}
