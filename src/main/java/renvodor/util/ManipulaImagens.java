package renvodor.util;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

public class ManipulaImagens {

    public ManipulaImagens() {
    }

    /**
     * Loads imageName from /renvodor/imagens/ and scales it to a size by size square.
     */
    public ImageIcon getScaledImage(String imageName, int size) {

        Image image = Toolkit.getDefaultToolkit().createImage(getClass().getResource("/renvodor/imagens/" + imageName));
        image = image.getScaledInstance(size, size, Image.SCALE_AREA_AVERAGING);

        return new ImageIcon(image);
    }
}
