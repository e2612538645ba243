package app.collage;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bean.Note_Photo;
import com.main.MApplication;

import app.collage.ui.FramesDialog;
import app.collage3.CollageFrame;
import app.config.BackgroundTask;

import io.objectbox.Box;

import java.io.File;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ObjectBox store (real io.objectbox with its x86-64 Linux native library; no Arm library is
 * served, so this runs where that library loads): the app opens it at start, a favourite frame is
 * saved to it and read back by the frames dialog's favourites query.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectBoxStoreTest {

    @After
    public void closeStore() {
        if (ObjectBoxInit.boxStore != null) {
            ObjectBoxInit.boxStore.close();
            ObjectBoxInit.boxStore = null;
        }
    }

    @Test
    public void favouriteFrameIsSavedAndFoundByTheFavouritesQuery() {
        // The manifest's application opened the store in <files dir>/objectbox when the app started.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MApplication);
        try {
            io.objectbox.internal.NativeLibraryLoader.ensureLoaded();
        } catch (LinkageError noNativeLibrary) {
            // No ObjectBox library is served for this machine (Arm): the app starts without the store.
            assertNull(ObjectBoxInit.boxStore);
            return;
        }
        assertNotNull("the store did not open at start", ObjectBoxInit.boxStore);
        assertTrue(new File(app.getFilesDir(), "objectbox").isDirectory());

        Box<Note_Photo> box = ObjectBoxInit.boxStore.boxFor(Note_Photo.class);
        Note_Photo plain = new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal1.jpg", "/animal1.png", "AFunnyPhoto", 2);
        Note_Photo favourite = new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/n2_elect1_thumb.jpg", "/n2_elect1.png", "AFunnyPhoto", 2, true);
        box.put(plain);
        box.put(favourite);
        // Marked favourite as the photo editor does: flag flipped, date stamped, stored again.
        favourite.isFavoris = !favourite.isFavoris;
        favourite.date = new Date();
        box.put(favourite);

        // The frames dialog's favourites category, loaded by the app's own query task.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        FramesDialog dialog = new FramesDialog(activity, box, null);
        CollageFrame favourites = new CollageFrame("ID_FRAME_FAVORITE", "Favorite", 0, null, 0, null);
        new BackgroundTask(dialog, favourites, new Handler(Looper.getMainLooper()), 1).run();

        assertEquals(1, dialog.frames.size());
        Note_Photo found = dialog.frames.get(0);
        assertEquals(favourite.id, found.id);
        assertEquals("ID_FRAME_FUNNY_ELECTRO", found.group);
        assertEquals("/n2_elect1_thumb.jpg", found.urlThuml);
        assertEquals("/n2_elect1.png", found.urlFull);
        assertEquals("AFunnyPhoto", found.folder);
        assertEquals(2, found.type);
        assertTrue(found.isFavoris);
        assertTrue(found.isNew);
        assertEquals(favourite.date, found.date);
        assertEquals(2, box.count());
    }
}
