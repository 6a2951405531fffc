/*
 * Keeps the application's shared paths, links and counters as static state and stores screenshots
 * in numbered gallery folders under the user's home, tracking progress in small text files.
 * makeDirectory must run before the counters are used: it creates the folder tree and either
 * writes counter1.txt and directory.txt with 1 or loads directoryListingValue and counterValue
 * from them. updateCounterVal advances and saves the image counter, and checkUpdates moves on to
 * the next gallery folder once the current one reaches limit entries. openGallery and
 * openSearchGallery hand a page to the system browser.
 */
package tallatec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class Constant {

   
    public static String directoryPath = System.getProperty("user.home");
    public static final String sep = System.getProperty("file.separator");
    public static final String fullPath = System.getProperty("user.home") + sep + "Virtual ScreenShot Manager";
    /**
     * directory.txt holds the number of the gallery folder currently in use, read and written as a
     * single line of digits.
     */
    public static String directoryListing = Constant.fullPath + Constant.sep + "settings" + Constant.sep + "directory.txt";
    public static String settings = Constant.fullPath + Constant.sep + "settings";
    public static int directoryListingValue = 1;
    public static int counterValue = 1;
    public static String link = "http://www.vendor.example";
    public static String Glink="http://www.vendor.example/TallaTecGallery.php";
    public static String Slink="http://www.vendor.example/TallaTecGallerySearch.php";
    /**
     * Built once at class initialisation from the starting values, giving the path of file 1.jpg
     * in folder Gallery1 under fullPath, so later changes to the two counters do not change it.
     */
    public static String imgName = Constant.fullPath + Constant.sep + "Gallery" + Constant.directoryListingValue + Constant.sep + Constant.counterValue + ".jpg";
    /**
     * Number of entries a gallery folder may hold before checkUpdates switches to a new folder.
     */
    public static int limit = 1000;
    public static int GalleryNum=1;
    public static int GalleryVal=1;
    public static int SearchNum=1;
     public static int SearchVal=1;
    /**
     * Lower-cased so the substring checks in openURL match names such as "Windows" or "Mac OS X".
     */
    public static String os = System.getProperty("os.name").toLowerCase();
    public static Runtime rt = Runtime.getRuntime();

    public static void makeDirectory() throws Exception {
       
        File AppDirectory = new File(fullPath);
        if (!AppDirectory.exists()) {
            AppDirectory.mkdirs();

        }
        AppDirectory = new File(fullPath + sep + "settings");
        if (!AppDirectory.exists()) {
            AppDirectory.mkdirs();
        }

        //counter file for the first gallery
        File settingCounter = new File(fullPath + sep + "settings" + sep + "counter1.txt");
        if (!settingCounter.exists()) {
            settingCounter.createNewFile();
            FileWriter counter_settings_w = new FileWriter(settingCounter.getAbsolutePath());
            BufferedWriter counter_settings_br_w = new BufferedWriter(counter_settings_w);
            counter_settings_br_w.write("1");
            counter_settings_br_w.close();
            counter_settings_w.close();
        }
        File settingsDB = new File(Constant.fullPath + sep + "db");
        if (!settingsDB.exists()) {
            settingsDB.mkdirs();
        }

        //setting directory file for directory counter
        settingCounter = new File(directoryListing);
        // When directory.txt is missing it is written with 1 and the in-memory values keep their
        // initial 1. Otherwise both values come from disk, and a missing file or a non-numeric
        // first line makes this method throw to its caller.
        if (!settingCounter.exists()) {
            settingCounter.createNewFile();
            FileWriter counter_settings_w = new FileWriter(settingCounter.getAbsolutePath());
            BufferedWriter counter_settings_br_w = new BufferedWriter(counter_settings_w);
            counter_settings_br_w.write("1");
            counter_settings_br_w.close();
            counter_settings_w.close();
        } else {
            FileReader counter_settings = new FileReader(settingCounter.getAbsolutePath());
            BufferedReader counter_settings_br = new BufferedReader(counter_settings);
            String count_String = counter_settings_br.readLine();
            directoryListingValue = Integer.parseInt(count_String);

            // For example, if directory.txt holds 3, the image counter is read from
            // settings/counter3.txt.
            FileReader counter_settings2 = new FileReader(fullPath + sep + "settings" + sep + "counter" + directoryListingValue + ".txt");
            BufferedReader counter_settings_br2 = new BufferedReader(counter_settings2);
            String count_String2 = counter_settings_br2.readLine();
            counterValue = Integer.parseInt(count_String2);
            counter_settings_br2.close();
            counter_settings2.close();
            counter_settings_br.close();
            counter_settings.close();

        }

        // Created after the counters are loaded so the folder matches the current gallery number.
        File AppImageDir = new File(fullPath + sep + "Gallery" + directoryListingValue);
        if (!AppImageDir.exists()) {
            AppImageDir.mkdirs();
        }

    }
    public static void openGallery(){
   
       openURL(Glink);
       
    }
     public static void openSearchGallery(){
   
       openURL(Slink);
       
    }

    /**
     * Chooses a launch command from the OS name. Any exception is swallowed, and an OS matching
     * none of the checks opens nothing.
     */
    public static void openURL(String url) {
        try {
            
            if (os.indexOf("win") >= 0) {

                rt.exec("cmd.exe /c start " + url);

            } else if (os.indexOf("mac") >= 0) {

                rt.exec("open " + url);

            } else if (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0) {

                // Build a list of browsers to try, in this order.
                String[] browsers = {"epiphany", "firefox", "mozilla", "konqueror",
                    "netscape", "opera", "links", "lynx"};

                // Build a command string which looks like "browser1 "url" || browser2 "url" ||..."
                StringBuffer cmd = new StringBuffer();
                // Produces a command like epiphany "url" || firefox "url" || ..., so the shell
                // tries each browser in turn until one exits successfully.
                for (int i = 0; i < browsers.length; i++) {
                    cmd.append((i == 0 ? "" : " || ") + browsers[i] + " \"" + url + "\" ");
                }

                // Run through sh -c because the || chaining needs a shell to interpret it.
                rt.exec(new String[]{"sh", "-c", cmd.toString()});

            }
        } catch (Exception e) {
        }
    }

    /**
     * FileWriter truncates the file when it opens, so afterwards the file holds only the new
     * value; a counter of 5 becomes 6 in both memory and the file.
     */
    public static void updateCounterVal() {
        try {
            FileWriter counter_settings_w2 = new FileWriter(fullPath + sep + "settings" + sep + "counter" + directoryListingValue + ".txt");
            BufferedWriter counter_settings_br_w2 = new BufferedWriter(counter_settings_w2);
            counterValue++;

            counter_settings_br_w2.flush();
            counter_settings_br_w2.write(counterValue + "");
            counter_settings_br_w2.close();
            counter_settings_w2.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Val goes to directory.txt, but the counter file that is reset and the folder that is created
     * use directoryListingValue. checkUpdates raises that field before calling, so the two agree
     * there. Exceptions are ignored.
     */
    public static void updateDirectoryListing(int Val) {

        try {
            FileWriter counter_settings_w = new FileWriter(directoryListing);
            BufferedWriter counter_settings_br_w = new BufferedWriter(counter_settings_w);
            counter_settings_br_w.write(Val + "");
            counter_settings_br_w.close();
            counter_settings_w.close();
            FileWriter counter_settings_w2 = new FileWriter(fullPath + sep + "settings" + sep + "counter" + directoryListingValue + ".txt");
            BufferedWriter counter_settings_br_w2 = new BufferedWriter(counter_settings_w2);
            counter_settings_br_w2.write("1");
            counter_settings_br_w2.close();
            counter_settings_w2.close();
            counterValue = 1;

            File AppImageDir = new File(fullPath + sep + "Gallery" + directoryListingValue);

            AppImageDir.mkdirs();
        } catch (Exception e) {
        }
    }

    public static void checkUpdates() {

        // Every entry in the folder counts. With limit 1000, once Gallery2 holds 1000 entries the
        // number becomes 3, directory.txt gets 3, counter3.txt gets 1 and Gallery3 is created.
        File gallery = new File(fullPath + sep + "Gallery" + directoryListingValue);
        if (gallery.exists()) {
            int len = gallery.listFiles().length;
            if (len >= limit) {
                directoryListingValue++;
                updateDirectoryListing(directoryListingValue);
            }

        }

    }
}
