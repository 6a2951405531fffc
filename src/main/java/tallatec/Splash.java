package tallatec;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SplashScreen;

public class Splash {

    static SplashScreen mySplash;
    static Graphics2D splashGraphics;
    static Font font;

    /**
     * The splash closes once the main window is shown, or after startup fails, because appInit
     * catches every exception.
     */
    public static void main(final String[] args) {

        splashInit();

        appInit();

        if (mySplash != null) {
            mySplash.close();
        }       

    }

    private static void appInit() {
        try {
            MakeFile();
            TallaTec obj = new TallaTec();
            obj.setVisible(true);
        } catch (Exception e) {
        }

    }

    private static void splashInit() {

        // This is null when no splash image was given at launch.
        mySplash = SplashScreen.getSplashScreen();
    }

    public static void MakeFile() throws Exception {
        Constant.makeDirectory();
    }

}
