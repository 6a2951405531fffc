package tallatec;

import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * The main window that Splash opens once the folders are laid out.
 */
public class TallaTec extends JFrame {

    JButton screenShotButton = new JButton("Take ScreenShot");
    JButton galleryButton = new JButton("Gallery");
    JButton searchGalleryButton = new JButton("Search Gallery");
    JButton websiteButton = new JButton("Website");

    public TallaTec() {
        super("Virtual ScreenShot Manager");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        getContentPane().setLayout(new FlowLayout());
        screenShotButton.addActionListener(e -> takeScreenShot());
        add(screenShotButton);
        galleryButton.addActionListener(e -> Constant.openGallery());
        add(galleryButton);
        searchGalleryButton.addActionListener(e -> Constant.openSearchGallery());
        add(searchGalleryButton);
        websiteButton.addActionListener(e -> Constant.openURL(Constant.link));
        add(websiteButton);
        pack();
    }

    /**
     * Saves the whole screen as the next numbered JPEG of the active gallery, then advances the
     * counter and moves to the next gallery once this one is full.
     */
    void takeScreenShot() {
        try {
            // imgName's initialiser ran once at class load, so it is set again for every shot.
            Constant.imgName = Constant.fullPath + Constant.sep + "Gallery" + Constant.directoryListingValue + Constant.sep + Constant.counterValue + ".jpg";
            Rectangle screen = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
            ImageIO.write(new Robot().createScreenCapture(screen), "jpg", new File(Constant.imgName));
            Constant.updateCounterVal();
            Constant.checkUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
