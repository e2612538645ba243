package app.collage;

import android.content.Context;
import android.util.Log;

import io.objectbox.BoxStore;
import io.objectbox.exception.FileCorruptException;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;

import com.bean.NoteFavoriteFields;
import com.bean.NoteMemeFields;
import com.bean.NoteMyStickerFields;
import com.bean.NotePhotoFields;
import com.bean.NoteRecentTextFields;
import com.bean.NoteRecycleBinFields;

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
        d9.d_2 mb;

        // ---- Model builder ------------------------------------------------
        mb = new d9.d_2();
        // The 9/8775384663304312659L pair repeats the pair given to Note_RecentText, the entity
        // with the highest number. It is read back below as lastEntityId.
        mb.c = 9;
        mb.d = 8775384663304312659L;
        // This repeats the 3/6072152372949261697L pair set on Favorite's ID_Photo, and is read
        // back below as lastIndexId.
        mb.e = 3;
        mb.f = 6072152372949261697L;
        mb.g = 0;
        mb.h = 0L;

        // ---- Favorite -----------------------------------------------------
        d9.d_2.a eb = mb.new a("Note_FoxGallery_Favorite");
        eb.e(8, 2107214066606210568L);
        // This pair repeats the entity's highest-numbered property, addDate (12). Each entity's f
        // call follows the same rule: RecycleBin 10, Meme 8, Photo 17.
        eb.f(12, 7128297665445618391L);
        eb.d();
        d9.d_2.b_2 favoriteId = eb.g("id", 6);
        favoriteId.c(1, 476089833509153788L);
        favoriteId.b();
        d9.d_2.b_2 favoritePhotoId = eb.g("ID_Photo", 9);
        favoritePhotoId.c(10, 549897744055274126L);
        favoritePhotoId.a();
        favoritePhotoId.f = 2080;
        favoritePhotoId.a();
        favoritePhotoId.i = 3;
        favoritePhotoId.j = 6072152372949261697L;
        eb.g("sdcardPath", 9).c(3, 2395104426455297558L);
        eb.g("idFolder", 9).c(11, 5022515846314337799L);
        eb.g("filename", 9).c(5, 3103229948943607830L);
        // Properties are not added in numeric order, so keep each name together with its numbers
        // when editing.
        eb.g("date", 6).c(6, 706267647434357983L);
        eb.g("addDate", 6).c(12, 7128297665445618391L);
        eb.g("width", 5).c(7, 3929423636071781234L);
        eb.g("height", 5).c(8, 1263547159204245193L);
        eb.g("orientation", 5).c(9, 7390245184512876057L);
        eb.c();

        // ---- RecycleBin ---------------------------------------------------
        d9.d_2.a eb2 = mb.new a("Note_FoxGallery_RecycleBin");
        eb2.e(7, 6953073886732362259L);
        eb2.f(10, 6821895762347841398L);
        eb2.d();
        d9.d_2.b_2 recycleId = eb2.g("id", 6);
        recycleId.c(1, 1907655970481624066L);
        recycleId.b();
        eb2.g("sdcardPath", 9).c(2, 3753048627895382768L);
        eb2.g("idFolder", 9).c(3, 8957771153000156835L);
        d9.d_2.b_2 recycleFilename = eb2.g("filename", 9);
        recycleFilename.c(4, 5433055324244647241L);
        recycleFilename.a();
        recycleFilename.f = 2080;
        recycleFilename.a();
        recycleFilename.i = 1;
        recycleFilename.j = 2513487376885961862L;
        eb2.g("ID_Photo", 9).c(5, 5223069564886090233L);
        eb2.g("date", 6).c(6, 4128453250303444073L);
        eb2.g("deleteDate", 6).c(10, 6821895762347841398L);
        eb2.g("width", 5).c(7, 4530132102736938869L);
        eb2.g("height", 5).c(8, 64485813695212877L);
        eb2.g("orientation", 5).c(9, 4145894576367063111L);
        eb2.c();

        // ---- Meme ---------------------------------------------------------
        d9.d_2.a eb3 = mb.new a("Note_Meme");
        eb3.e(5, 6689498542567176403L);
        eb3.f(8, 1434916316730059155L);
        eb3.d();
        d9.d_2.b_2 memeId = eb3.g("id", 6);
        memeId.c(1, 2184394201320969128L);
        memeId.b();
        eb3.g("urlFull", 9).c(2, 7922460982641153708L);
        eb3.g("folder", 9).c(3, 6314019844207586407L);
        eb3.g("isFavoris", 1).c(4, 6429389216926184138L);
        eb3.g("isDeleted", 1).c(5, 966675591739694830L);
        eb3.g("date", 10).c(7, 6953056572037109786L);
        eb3.g("useServerBackup", 1).c(8, 1434916316730059155L);
        // isNew is number 6 even though it is added last.
        eb3.g("isNew", 1).c(6, 5887941175558752926L);
        eb3.c();

        // ---- MySticker ----------------------------------------------------
        d9.d_2.a eb4 = mb.new a("Note_MySticker");
        eb4.e(1, 8022592597251620290L);
        eb4.f(2, 3958889097249701987L);
        eb4.d();
        d9.d_2.b_2 stickerId = eb4.g("id", 6);
        stickerId.c(1, 3511730435609827875L);
        stickerId.b();
        eb4.g("text", 9).c(2, 3958889097249701987L);
        eb4.c();

        // ---- Photo --------------------------------------------------------
        d9.d_2.a eb5 = mb.new a("Note_Photo");
        eb5.e(6, 7300326309379062977L);
        eb5.f(17, 6010899014202749742L);
        eb5.d();
        d9.d_2.b_2 photoId = eb5.g("id", 6);
        photoId.c(1, 1075045724202238603L);
        photoId.b();
        eb5.g("id2", 5).c(14, 1528532970442614903L);
        eb5.g("urlThuml", 9).c(2, 4142916540748625733L);
        eb5.g("urlFull", 9).c(3, 8884194614247140119L);
        eb5.g("resThuml", 5).c(4, 5333294494025591426L);
        eb5.g("resFull", 5).c(5, 4253337216573308563L);
        eb5.g("color", 5).c(6, 1373784448710776816L);
        eb5.g("folder", 9).c(7, 3386903332366209414L);
        eb5.g("isFavoris", 1).c(8, 1549305042221655469L);
        eb5.g("isDeleted", 1).c(9, 4341228088018106022L);
        eb5.g("date", 10).c(10, 5252734202444022180L);
        eb5.g("type", 5).c(11, 6709016300378631945L);
        eb5.g("isNew", 1).c(13, 2901277814559164772L);
        eb5.g("group", 9).c(12, 2209564761313940769L);
        eb5.g("rateRatio", 7).c(15, 5873959185659697927L);
        eb5.g("version", 5).c(16, 4509164445302903934L);
        eb5.g("useServerBackup", 1).c(17, 6010899014202749742L);
        eb5.c();

        // ---- RecentText ---------------------------------------------------
        d9.d_2.a eb6 = mb.new a("Note_RecentText");
        eb6.e(9, 8775384663304312659L);
        eb6.f(3, 1525859060138756906L);
        eb6.d();
        d9.d_2.b_2 recentId = eb6.g("id", 6);
        recentId.c(1, 1031517685246205618L);
        recentId.b();
        eb6.g("text", 9).c(2, 7603659894107647625L);
        eb6.g("date", 10).c(3, 1525859060138756906L);
        eb6.c();

        // ---- Schema finalization ------------------------------------------
        int defaultName = mb.a.e("default");
        int entityVector = mb.a(mb.b);
        mb.a.k(9);
        mb.a.b(1, defaultName);
        mb.a.a(0, 2);
        e9.a l6 = mb.a;
        l6.h(8, 0);
        l6.a_4.putLong(l6.b -= 8, 1L);
        l6.j(2);
        mb.a.b(3, entityVector);

        // lastRelationId is 0, not null, so all three blocks always run.
        Integer lastEntityId = mb.c;
        if (lastEntityId != null) {
            int offset = y7.t0_2.g(mb.a, lastEntityId.intValue(), mb.d);
            mb.a.d(4, offset);
        }
        Integer lastIndexId = mb.e;
        if (lastIndexId != null) {
            int offset = y7.t0_2.g(mb.a, lastIndexId.intValue(), mb.f);
            mb.a.d(5, offset);
        }
        Integer lastRelationId = mb.g;
        if (lastRelationId != null) {
            int offset = y7.t0_2.g(mb.a, lastRelationId.intValue(), mb.h);
            mb.a.d(7, offset);
        }

        // ModelInfo table
        int modelInfoOffset = mb.a.f();
        e9.a mm = mb.a;
        mm.h(mm.c, 4);
        mm.h(4, 0);
        int rootOffset = mm.g() - modelInfoOffset + 4;
        mm.a_4.putInt(mm.b -= 4, rootOffset);
        ((Buffer) mm.a_4).position(mm.b);
        mm.g = true;

        // ---- Build the BoxStore -------------------------------------------
        byte[] modelBytes = mb.a.i();
        d9.b_2 builder = new d9.b_2(modelBytes);

        builder.b(NoteFavoriteFields.ENTITY_INFO);
        builder.b(NoteRecycleBinFields.ENTITY_INFO);
        builder.b(NoteMemeFields.ENTITY_INFO);
        builder.b(NoteMyStickerFields.ENTITY_INFO);
        builder.b(NotePhotoFields.ENTITY_INFO);
        builder.b(NoteRecentTextFields.ENTITY_INFO);

        // Must be a Context whose application context is non-null, or construction stops here.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new NullPointerException("Context may not be null");
        }
        Object appContext;
        try {
            appContext = applicationContext.getClass().getMethod("getApplicationContext").invoke(applicationContext);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }

        builder.e = appContext;

        File baseFile;
        File file2;
        try {
            Method getFilesDir = applicationContext.getClass().getMethod("getFilesDir");
            file2 = (File) getFilesDir.invoke(applicationContext);
            // A null files dir is retried once. A second null ends in IllegalStateException below.
            if (file2 == null) {
                System.err.println("getFilesDir() returned null - retrying once...");
                file2 = (File) getFilesDir.invoke(applicationContext);
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)", e);
        }

        if (file2 != null) {
            if (file2.exists()) {
                baseFile = new File(file2, "objectbox");
                // mkdir creates only the last level. The store cannot open without this directory.
                if (!baseFile.exists()) {
                    baseFile.mkdir();
                    if (!baseFile.exists()) {
                        throw new RuntimeException("Could not init Android base dir at " + baseFile.getAbsolutePath());
                    }
                }

                if (!baseFile.isDirectory()) {
                    throw new RuntimeException("Android base dir is not a dir: " + baseFile.getAbsolutePath());
                }

                builder.c = baseFile;
                try {
                    boxStore = builder.a();
                } catch (FileCorruptException e) {
                    // The retry opens from the previous data snapshot. If that also fails, the
                    // exception propagates.
                    Log.w("", "File corrupt, trying previous data snapshot...", e);
                    builder.f = true;
                    boxStore = builder.a();
                } catch (Exception e) {
                }
            } else {
                throw new IllegalStateException("Android files dir does not exist");
            }
        } else {
            throw new IllegalStateException("Android files dir is null");
        }
    }
}
