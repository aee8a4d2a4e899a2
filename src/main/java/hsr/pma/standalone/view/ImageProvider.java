/*
 * Loads named images and returns them scaled to the frame's content width with their aspect ratio
 * kept, caching the scaled results. Images come from the class path when this class runs from a
 * jar, otherwise from files named by BASE_DIR plus the image name. The cache is keyed by image
 * name and width, so after a window resize each image is scaled and cached again.
 */
package hsr.pma.standalone.view;

import hsr.pma.standalone.Locator;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ImageProvider {
	private static boolean DEBUG = false; 

	public static String IMAGE_DIR = "images/";
	public static String BASE_DIR = "";
	
	private ImageCache<String, Image> hash;
	
	private boolean withinJar = false;
	
	public ImageProvider() {
		hash = new ImageCache<String, Image>(15, 0.75f, true);
		
		String url = ImageProvider.class.getResource("ImageProvider.class").toString();
        if (url.startsWith("jar")) {
            withinJar = true;
        }
	}
	
	/**
	 * Results are cached per name and width; "logo.png" at width 800 is stored under
	 * "logo.png-800".
	 */
	public Image getScaledImage(String imageName) {
		
		int width = getWidth();
		String key = imageName + "-" + width;
		Image cached = hash.get(key);
		if (cached != null) {
			if (DEBUG) { System.out.println("[ImageProvider] found in cache: " + key); }
			return cached;
		}
		BufferedImage img = getImage(imageName);
		
		Image scaledImage = scaleImage(img, width);
		hash.put(key, scaledImage);
		if (DEBUG) { System.out.println("[ImageProvider] put to cache: " + key + " size cache: " + hash.size() + " width=" + width + " height=" + scaledImage.getHeight(null)); }
		
		return scaledImage;
	}
	
	public Image scaleImage(BufferedImage img, int width) {
		// Height stays proportional to width, so a 1000x200 image scaled to width 800 gets height
		// 160; the product is taken before the division, so rounding happens once.
		int height = img.getHeight() * width / img.getWidth();

		Image scaledImage = img.getScaledInstance(width, height, Image.SCALE_SMOOTH);

		// This code ensures that all the pixels of the image are loaded
		BufferedImage imageBuff = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics g = imageBuff.createGraphics();
		g.drawImage(scaledImage, 0, 0, new Color(0, 0, 0), null);
		g.dispose();
		return scaledImage;
	}
	
	public Image getImage(File file) {
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			Image image = ImageIO.read(in);
			if (DEBUG) { System.out.println("[ImageProvider] image read from file: " + file); }
			return image;
		} catch (Exception e) {
			throw new RuntimeException("[ImageProvider] could not load: " + file);
		} finally {
			try { in.close(); } catch (Exception e) { }
		}
	}
	
	public BufferedImage getImage(String filename) {
		InputStream in = null;
		try {
			// Jar images are looked up on the system class loader by the given name; a missing
			// resource or file raises a RuntimeException that the catch block prints and wraps in
			// another RuntimeException.
			if (withinJar) {
				in = ClassLoader.getSystemClassLoader().getResourceAsStream(filename);
				if (in == null) {
					throw new RuntimeException("[ImageProvider] imgage not found in jar: " + filename);
				}
				BufferedImage image = ImageIO.read(in);
				if (DEBUG) { System.out.println("[ImageProvider] image read from jar: " + filename); }
				return image;
			} else {
				String filepath = getFilepath(filename);
				File file = new File(filepath);
				if (! file.exists()) {
					throw new RuntimeException("[ImageProvider] could not load: " + filepath);
				}
				in = new FileInputStream(file);
				BufferedImage image = ImageIO.read(in);
				if (DEBUG) { System.out.println("[ImageProvider] file read from file: " + file); }
				return image;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try { in.close(); } catch (Exception e) { }
		}
	}
	
	private int getWidth() {
		return Locator.getGraphicsContext().getWidth();
	}

	private String getFilepath(String filename) {
		return BASE_DIR + filename;
	}
	
	/**
	 * Access-ordered map: returning true after an insertion drops the eldest entry, the one used
	 * least recently, so the cache holds at most MAX_ITEMS images.
	 */
	private class ImageCache<K, V> extends LinkedHashMap<K, V> {
		private static final long serialVersionUID = 1L;
		private static final int MAX_ITEMS = 10;

		public ImageCache(int initialCapacity, float loadFactor, boolean accessOrder) {
			super(initialCapacity, loadFactor, accessOrder);
		}

		@Override
		protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
			if (size() > MAX_ITEMS) {
				return true;
			}
			return false;
		}
	}

}
