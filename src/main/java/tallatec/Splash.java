package tallatec;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.SplashScreen;
import javax.swing.JOptionPane;

public class Splash {

    static SplashScreen mySplash;
    static Graphics2D splashGraphics;
    static Font font;

    /**
     * The splash closes once the main window is shown, or after startup fails, because appInit
     * catches every exception and shows it to the user in a message.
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
            JOptionPane.showMessageDialog(null, "Could not start: " + e, "Virtual ScreenShot Manager", JOptionPane.ERROR_MESSAGE);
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
