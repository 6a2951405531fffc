package tallatec;

import java.awt.FlowLayout;
import javax.swing.JFrame;

/**
 * The main window that Splash opens once the folders are laid out.
 */
public class TallaTec extends JFrame {

    public TallaTec() {
        super("Virtual ScreenShot Manager");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        getContentPane().setLayout(new FlowLayout());
        pack();
    }
}
