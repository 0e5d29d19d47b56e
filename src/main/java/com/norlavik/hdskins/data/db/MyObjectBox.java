/*
 * Builds the ObjectBox model for five entities and returns a BoxStoreBuilder with each entity's
 * info attached. getModel declares every entity and property with its id pair and type code, and
 * builder() then registers the matching EntityInfo singletons. The ids written here must match
 * those in the _ classes; for example, HistorySkinsData is entity 4 here and also in
 * HistorySkinsData_.__ENTITY_ID.
 */
package com.norlavik.hdskins.data.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * The store is not opened here, so the caller must call build on the returned builder.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(HistorySkinsData_.__INSTANCE);
        builder.entity(MySkinsUploadedData_.__INSTANCE);
        builder.entity(SkinsData_.__INSTANCE);
        builder.entity(TopSkins_.__INSTANCE);
        builder.entity(UserData_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair equals the id pair of MySkinsUploadedData (entity 8), the highest entity id in
        // the model. lastIndexId and lastRelationId stay zero because no entity below declares an
        // index or relation.
        modelBuilder.lastEntityId(8, 6916863550655552196L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityHistorySkinsData(modelBuilder);
        buildEntityMySkinsUploadedData(modelBuilder);
        buildEntitySkinsData(modelBuilder);
        buildEntityTopSkins(modelBuilder);
        buildEntityUserData(modelBuilder);

        // Serializes the accumulated model into the bytes that the BoxStoreBuilder constructor
        // takes.
        return modelBuilder.build();
    }

    private static void buildEntityHistorySkinsData(ModelBuilder modelBuilder) {

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HistorySkinsData");
        // lastPropertyId repeats the id pair of the highest-numbered property, here preview's 5.
        // Every entity below follows the same pattern.
        entityBuilder.id(4, 2868158530411430318L)
                .lastPropertyId(5, 4672179604063218435L);
        entityBuilder.flags(1);

        // In each entity, only the id property gets flags(1). This matches the Property created
        // with the id marker in HistorySkinsData_.
        entityBuilder.property("id", 6).id(1, 2729506245764215878L)
                .flags(1);

        entityBuilder.property("skinId", 6).id(2, 2249715586679384632L);

        // The type codes line up with the Java types in HistorySkinsData_: 6 goes with long, 9
        // with String and 10 with Date.
        entityBuilder.property("author", 9).id(3, 1168214704692478841L);

        entityBuilder.property("date", 10).id(4, 3017259446997490440L);

        entityBuilder.property("preview", 9).id(5, 4672179604063218435L);

        entityBuilder.entityDone();

    }

    private static void buildEntityMySkinsUploadedData(ModelBuilder modelBuilder) {

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MySkinsUploadedData");
        entityBuilder.id(8, 6916863550655552196L)
                .lastPropertyId(6, 3389765758717821520L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(1, 1067835322054673972L)
                .flags(1);

        entityBuilder.property("skinId", 6).id(2, 8545175636201402555L);

        entityBuilder.property("author", 9).id(3, 5966282038834618429L);

        entityBuilder.property("date", 10).id(4, 2367121061973398572L);

        entityBuilder.property("preview", 9).id(5, 1995183846162564334L);

        entityBuilder.property("hash", 9).id(6, 3389765758717821520L);

        entityBuilder.entityDone();

    }

    private static void buildEntitySkinsData(ModelBuilder modelBuilder) {

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SkinsData");
        entityBuilder.id(5, 7591284295713253132L)
                .lastPropertyId(6, 5362300694146785262L);
        entityBuilder.flags(1);

        // SkinsData names its id property myId rather than id, and SkinsData_ and SkinsDataCursor
        // use the same name through getMyId and setMyId.
        entityBuilder.property("myId", 6).id(1, 3480414657298185675L)
                .flags(1);

        entityBuilder.property("skinId", 6).id(2, 1608345519076302723L);

        entityBuilder.property("author", 9).id(3, 6825362778497499948L);

        entityBuilder.property("date", 10).id(4, 2017208255303325257L);

        entityBuilder.property("preview", 9).id(5, 454076438042649847L);

        entityBuilder.property("hash", 9).id(6, 5362300694146785262L);

        entityBuilder.entityDone();

    }

    private static void buildEntityTopSkins(ModelBuilder modelBuilder) {

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TopSkins");
        entityBuilder.id(7, 7673371042746387173L)
                .lastPropertyId(4, 6610945896862205399L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(1, 7064433805348107204L)
                .flags(1);

        entityBuilder.property("skinId", 6).id(2, 3903881755493403480L);

        // nowDate uses code 6, like the long ids, which matches its long.class Property in
        // TopSkins_, not the Date code used by the date fields.
        entityBuilder.property("nowDate", 6).id(3, 2370131034094115836L);

        entityBuilder.property("preview", 9).id(4, 6610945896862205399L);

        entityBuilder.entityDone();

    }

    private static void buildEntityUserData(ModelBuilder modelBuilder) {

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserData");
        entityBuilder.id(6, 2211510057030632651L)
                .lastPropertyId(7, 2642294795437368896L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(1, 7922781226781068022L)
                .flags(1);

        entityBuilder.property("skinId", 6).id(2, 7462585587404981337L);

        entityBuilder.property("skinName", 9).id(3, 2371947155049685295L);

        entityBuilder.property("isFavorite", 1).id(4, 8763880992706105133L);

        entityBuilder.property("favoriteDateAdd", 10).id(5, 9070053940431703994L);

        entityBuilder.property("isLikeServer", 1).id(6, 585812606079525015L);

        entityBuilder.property("previewSkin", 9).id(7, 2642294795437368896L);

        entityBuilder.entityDone();

    }

}
