package app.collage;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.main.MApplication;

import java.io.File;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The ObjectBox store: the app opens it at start. (A favourite saved and read back through the frame
 * editor: FrameEditorTest.)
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
    public void storeOpensWhenTheAppStarts() {
        // The manifest's application opened the store in <files dir>/objectbox when the app started.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MApplication);
        assertNotNull("the store did not open at start", ObjectBoxInit.boxStore);
        assertTrue(new File(app.getFilesDir(), "objectbox").isDirectory());
    }
}
