package mainPackage;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * This class is used to cache images.
 */
public class ImageHandler {
	private static final ImageHandler instance = new ImageHandler();

	// buffer for images
	private Hashtable imageCache;

	private ImageHandler() {
		imageCache = new Hashtable();
	}

	public static ImageHandler getInstance() {
		return instance;
	}

	/** Cache images. If it already exist it is returned. 
	 */
	public Image getImage(String fileName) {
		if (imageCache.containsKey(fileName)) {
			return (Image) imageCache.get(fileName);
		} else {
			try {
				Image image = Image.createImage(fileName);
				imageCache.put(fileName, image);
				return image;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public void clearImageBuffer() {
		imageCache.clear();
	}
}
