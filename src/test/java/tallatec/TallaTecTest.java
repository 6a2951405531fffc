/*
 * Tests run the real Splash startup, Constant's folder and counter logic and TallaTec's buttons
 * against the folder at Constant.fullPath, then read the settings text files back to check what
 * was stored. Constant's static fields outlive each test, so every test starts from a deleted
 * folder with gallery 1 and counter 1, and every open window is disposed afterward. The browser
 * test needs a log file named by the BROWSER_LOG environment variable that gains one line per
 * opened address.
 */
package tallatec;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TallaTecTest {

    private final File home = new File(Constant.fullPath);

    @Before
    public void resetFolderAndCounters() throws Exception {
        // Deleting the folder does not reset the in-memory values, so both are also set back to 1
        // by hand.
        delete(home);
        Constant.directoryListingValue = 1;
        Constant.counterValue = 1;
    }

    @After
    public void disposeWindows() {
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
    }

    @Test
    public void startLaysOutFoldersAndOpensMainWindow() throws Exception {
        Splash.main(new String[0]);

        // On an empty folder, startup stores gallery 1 and counter 1.
        assertEquals("1", read("settings/counter1.txt"));
        assertEquals("1", read("settings/directory.txt"));
        assertTrue(new File(home, "db").isDirectory());
        assertTrue(new File(home, "Gallery1").isDirectory());
        boolean open = false;
        for (Frame frame : Frame.getFrames()) {
            // The |= means any one visible TallaTec frame is enough.
            open |= frame instanceof TallaTec && frame.isVisible();
        }
        assertTrue(open);
    }

    @Test
    public void makeDirectoryReadsStoredGalleryAndCounter() throws Exception {
        write("settings/directory.txt", "3");
        write("settings/counter3.txt", "7");

        Constant.makeDirectory();

        assertEquals(3, Constant.directoryListingValue);
        assertEquals(7, Constant.counterValue);
        assertTrue(new File(home, "Gallery3").isDirectory());
    }

    @Test
    public void screenShotButtonSavesNumberedJpegs() throws Exception {
        Constant.makeDirectory();
        TallaTec window = new TallaTec();

        window.screenShotButton.doClick();
        window.screenShotButton.doClick();

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        for (String name : new String[]{"Gallery1/1.jpg", "Gallery1/2.jpg"}) {
            BufferedImage image = ImageIO.read(new File(home, name));
            assertEquals(screen.width, image.getWidth());
            assertEquals(screen.height, image.getHeight());
        }
        // Two shots move the counter from 1 to 3, so counter1.txt holds the number the next shot
        // will use.
        assertEquals("3", read("settings/counter1.txt"));
    }

    @Test
    public void fullGalleryRollsOverToTheNext() throws Exception {
        int limit = Constant.limit;
        // With a limit of 2, the second shot fills Gallery1, so the third shot goes to
        // Gallery2/1.jpg; the finally block restores the shared static limit for the other tests.
        Constant.limit = 2;
        try {
            Constant.makeDirectory();
            TallaTec window = new TallaTec();

            window.screenShotButton.doClick();
            window.screenShotButton.doClick();
            assertEquals("2", read("settings/directory.txt"));
            assertEquals("1", read("settings/counter2.txt"));
            assertTrue(new File(home, "Gallery2").isDirectory());

            window.screenShotButton.doClick();
            assertTrue(new File(home, "Gallery2/1.jpg").isFile());
        } finally {
            Constant.limit = limit;
        }
    }

    @Test
    public void browserButtonsOpenTheirAddresses() throws Exception {
        File log = new File(System.getenv("BROWSER_LOG"));
        log.delete();
        TallaTec window = new TallaTec();

        window.galleryButton.doClick();
        window.searchGalleryButton.doClick();
        window.websiteButton.doClick();

        List<String> lines = null;
        // The log may be written after doClick returns, so this polls up to 50 times at 100 ms
        // each, about 5 seconds, until three lines appear.
        for (int i = 0; i < 50 && (lines == null || lines.size() < 3); i++) {
            Thread.sleep(100);
            lines = log.exists() ? Files.readAllLines(log.toPath()) : null;
        }
        assertNotNull(lines);
        List<String> expected = Arrays.asList(Constant.Glink, Constant.Slink, Constant.link);
        // Both lists are sorted because the three addresses may be logged in any order.
        Collections.sort(expected);
        Collections.sort(lines);
        assertEquals(expected, lines);
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(home, name).toPath()), "UTF-8");
    }

    private void write(String name, String text) throws Exception {
        File file = new File(home, name);
        // The folder was deleted before the test, so the settings directory must be created first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory; listFiles returns
     * null for a plain or missing file, so a missing home is fine.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
