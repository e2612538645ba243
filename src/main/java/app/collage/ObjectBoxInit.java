/*
 * Describes six entities to ObjectBox by hand, giving each entity, property and index a fixed id
 * and uid. It then registers the matching generated Note_*_ info objects, points the builder at
 * the Android context and opens the store. A corrupt file gets one retry from the previous commit,
 * so boxStore can still be null once this returns.
 */
package app.collage;

import android.content.Context;
import android.util.Log;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.exception.FileCorruptException;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import com.bean.Note_FoxGallery_Favorite_;
import com.bean.Note_FoxGallery_RecycleBin_;
import com.bean.Note_Meme_;
import com.bean.Note_MySticker_;
import com.bean.Note_Photo_;
import com.bean.Note_RecentText_;

/**
 * Builds the ObjectBox model for the note entities and opens the store.
 */
public final class ObjectBoxInit {
    /** The opened store; stays null if opening fails with an unexpected error. */
    public static BoxStore boxStore;

    /**
     * Builds the model and opens {@link #boxStore} in the app's files dir.
     */
    public static void initBoxStore(Context context) {
        // One builder collects every entity, and each entity block ends with entityDone before the
        // next mb.entity call starts.
        ModelBuilder mb;

        // ---- Model builder ------------------------------------------------
        mb = new ModelBuilder();
        // The 9/8775384663304312659L pair repeats the pair given to Note_RecentText, the entity
        // with the highest number.
        mb.lastEntityId(9, 8775384663304312659L);
        // This repeats the 3/6072152372949261697L pair set on Favorite's ID_Photo.
        mb.lastIndexId(3, 6072152372949261697L);
        // Zero means no relations, and none of the six entities declares one.
        mb.lastRelationId(0, 0L);

        // ---- Favorite -----------------------------------------------------
        ModelBuilder.EntityBuilder eb = mb.entity("Note_FoxGallery_Favorite");
        // Entity ids in this method are 8, 7, 5, 1, 6 and 9 in the order declared; ids 2, 3 and 4
        // are not used.
        eb.id(8, 2107214066606210568L);
        // This pair repeats the entity's highest-numbered property, addDate (12). Each entity's
        // lastPropertyId call follows the same rule: RecycleBin 10, Meme 8, Photo 17.
        eb.lastPropertyId(12, 7128297665445618391L);
        // Lets ObjectBox create objects through the no-argument constructor and then fill in their
        // fields.
        eb.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder favoriteId = eb.property("id", PropertyType.Long);
        favoriteId.id(1, 476089833509153788L);
        // PropertyFlags.ID marks the Long key each object is stored under; every entity here has
        // such an "id" property, each with id 1.
        favoriteId.flags(PropertyFlags.ID);
        ModelBuilder.PropertyBuilder favoritePhotoId = eb.property("ID_Photo", PropertyType.String);
        favoritePhotoId.id(10, 549897744055274126L);
        // A hash-based unique index: putting a second Favorite whose ID_Photo equals an existing
        // one fails with a unique violation instead of adding a duplicate.
        favoritePhotoId.flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE);
        favoritePhotoId.indexId(3, 6072152372949261697L);
        // Property ids need not follow the order of declaration. Here they run 1, 10, 3, 11, 5, 6,
        // 12, 7, 8, 9, and 2 and 4 are not used in this entity.
        eb.property("sdcardPath", PropertyType.String).id(3, 2395104426455297558L);
        eb.property("idFolder", PropertyType.String).id(11, 5022515846314337799L);
        eb.property("filename", PropertyType.String).id(5, 3103229948943607830L);
        eb.property("date", PropertyType.Long).id(6, 706267647434357983L);
        eb.property("addDate", PropertyType.Long).id(12, 7128297665445618391L);
        eb.property("width", PropertyType.Int).id(7, 3929423636071781234L);
        eb.property("height", PropertyType.Int).id(8, 1263547159204245193L);
        eb.property("orientation", PropertyType.Int).id(9, 7390245184512876057L);
        eb.entityDone();

        // ---- RecycleBin ---------------------------------------------------
        ModelBuilder.EntityBuilder eb2 = mb.entity("Note_FoxGallery_RecycleBin");
        // Shares property names with Favorite but has its own id and uid for every property, so
        // the two entities keep separate columns.
        eb2.id(7, 6953073886732362259L);
        eb2.lastPropertyId(10, 6821895762347841398L);
        eb2.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder recycleId = eb2.property("id", PropertyType.Long);
        recycleId.id(1, 1907655970481624066L);
        recycleId.flags(PropertyFlags.ID);
        eb2.property("sdcardPath", PropertyType.String).id(2, 3753048627895382768L);
        eb2.property("idFolder", PropertyType.String).id(3, 8957771153000156835L);
        ModelBuilder.PropertyBuilder recycleFilename = eb2.property("filename", PropertyType.String);
        recycleFilename.id(4, 5433055324244647241L);
        recycleFilename.flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE);
        // Index id 1, below the lastIndexId of 3; index id 2 appears in no entity here.
        recycleFilename.indexId(1, 2513487376885961862L);
        eb2.property("ID_Photo", PropertyType.String).id(5, 5223069564886090233L);
        eb2.property("date", PropertyType.Long).id(6, 4128453250303444073L);
        // deleteDate carries id 10, the highest in this entity, though it is declared between ids
        // 6 and 7.
        eb2.property("deleteDate", PropertyType.Long).id(10, 6821895762347841398L);
        eb2.property("width", PropertyType.Int).id(7, 4530132102736938869L);
        eb2.property("height", PropertyType.Int).id(8, 64485813695212877L);
        eb2.property("orientation", PropertyType.Int).id(9, 4145894576367063111L);
        eb2.entityDone();

        // ---- Meme ---------------------------------------------------------
        ModelBuilder.EntityBuilder eb3 = mb.entity("Note_Meme");
        eb3.id(5, 6689498542567176403L);
        eb3.lastPropertyId(8, 1434916316730059155L);
        eb3.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder memeId = eb3.property("id", PropertyType.Long);
        memeId.id(1, 2184394201320969128L);
        memeId.flags(PropertyFlags.ID);
        eb3.property("urlFull", PropertyType.String).id(2, 7922460982641153708L);
        eb3.property("folder", PropertyType.String).id(3, 6314019844207586407L);
        eb3.property("isFavoris", PropertyType.Bool).id(4, 6429389216926184138L);
        eb3.property("isDeleted", PropertyType.Bool).id(5, 966675591739694830L);
        // Stored as a Date property, whereas the Favorite and RecycleBin date properties are plain
        // Long.
        eb3.property("date", PropertyType.Date).id(7, 6953056572037109786L);
        eb3.property("useServerBackup", PropertyType.Bool).id(8, 1434916316730059155L);
        // isNew has id 6 but is declared last; ids, not declaration order, identify each property.
        eb3.property("isNew", PropertyType.Bool).id(6, 5887941175558752926L);
        eb3.entityDone();

        // ---- MySticker ----------------------------------------------------
        ModelBuilder.EntityBuilder eb4 = mb.entity("Note_MySticker");
        eb4.id(1, 8022592597251620290L);
        eb4.lastPropertyId(2, 3958889097249701987L);
        eb4.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder stickerId = eb4.property("id", PropertyType.Long);
        stickerId.id(1, 3511730435609827875L);
        stickerId.flags(PropertyFlags.ID);
        eb4.property("text", PropertyType.String).id(2, 3958889097249701987L);
        eb4.entityDone();

        // ---- Photo --------------------------------------------------------
        ModelBuilder.EntityBuilder eb5 = mb.entity("Note_Photo");
        eb5.id(6, 7300326309379062977L);
        eb5.lastPropertyId(17, 6010899014202749742L);
        eb5.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder photoId = eb5.property("id", PropertyType.Long);
        photoId.id(1, 1075045724202238603L);
        photoId.flags(PropertyFlags.ID);
        // id2 is an ordinary Int property, separate from the Long ID property above it.
        eb5.property("id2", PropertyType.Int).id(14, 1528532970442614903L);
        eb5.property("urlThuml", PropertyType.String).id(2, 4142916540748625733L);
        eb5.property("urlFull", PropertyType.String).id(3, 8884194614247140119L);
        eb5.property("resThuml", PropertyType.Int).id(4, 5333294494025591426L);
        eb5.property("resFull", PropertyType.Int).id(5, 4253337216573308563L);
        eb5.property("color", PropertyType.Int).id(6, 1373784448710776816L);
        eb5.property("folder", PropertyType.String).id(7, 3386903332366209414L);
        eb5.property("isFavoris", PropertyType.Bool).id(8, 1549305042221655469L);
        eb5.property("isDeleted", PropertyType.Bool).id(9, 4341228088018106022L);
        eb5.property("date", PropertyType.Date).id(10, 5252734202444022180L);
        eb5.property("type", PropertyType.Int).id(11, 6709016300378631945L);
        eb5.property("isNew", PropertyType.Bool).id(13, 2901277814559164772L);
        eb5.property("group", PropertyType.String).id(12, 2209564761313940769L);
        // rateRatio is the only Float property in the whole model.
        eb5.property("rateRatio", PropertyType.Float).id(15, 5873959185659697927L);
        eb5.property("version", PropertyType.Int).id(16, 4509164445302903934L);
        eb5.property("useServerBackup", PropertyType.Bool).id(17, 6010899014202749742L);
        eb5.entityDone();

        // ---- RecentText ---------------------------------------------------
        ModelBuilder.EntityBuilder eb6 = mb.entity("Note_RecentText");
        eb6.id(9, 8775384663304312659L);
        eb6.lastPropertyId(3, 1525859060138756906L);
        eb6.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder recentId = eb6.property("id", PropertyType.Long);
        recentId.id(1, 1031517685246205618L);
        recentId.flags(PropertyFlags.ID);
        eb6.property("text", PropertyType.String).id(2, 7603659894107647625L);
        eb6.property("date", PropertyType.Date).id(3, 1525859060138756906L);
        eb6.entityDone();

        // ---- Schema finalization ------------------------------------------
        // The model is named "default", version 1, with the last entity, index and relation ids
        // set above.
        byte[] modelBytes = mb.build();

        // ---- Build the BoxStore -------------------------------------------
        BoxStoreBuilder builder = new BoxStoreBuilder(modelBytes);

        // Registers the generated info for each of the six entities described above, one per
        // entity name.
        builder.entity(Note_FoxGallery_Favorite_.__INSTANCE);
        builder.entity(Note_FoxGallery_RecycleBin_.__INSTANCE);
        builder.entity(Note_Meme_.__INSTANCE);
        builder.entity(Note_MySticker_.__INSTANCE);
        builder.entity(Note_Photo_.__INSTANCE);
        builder.entity(Note_RecentText_.__INSTANCE);

        // Must be a Context whose application context is non-null, or construction stops here.
        // The store lives in <files dir>/objectbox, created on build if missing.
        builder.androidContext(context);
        try {
            // boxStore is assigned only when build returns normally.
            boxStore = builder.build();
        } catch (FileCorruptException e) {
            Log.w("", "File corrupt, trying previous data snapshot...", e);
            // usePreviousCommit makes the next build open the commit before the latest one. If
            // that build also throws, the exception leaves this method, because the second catch
            // covers only the try block, not this catch.
            builder.usePreviousCommit();
            boxStore = builder.build();
        } catch (Exception e) {
            // Only logged: the method returns normally without an opened store.
            Log.e("", "Could not open the store", e);
        }
    }
}
