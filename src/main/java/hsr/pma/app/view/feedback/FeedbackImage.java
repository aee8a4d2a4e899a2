/*
 * Loads a square image once and serves it at any requested size. The constructor reads the
 * original and pre-builds a chain of halved copies, keyed by width. getImage answers from the last
 * returned image or that map; otherwise it scales down from the nearest larger cached size, or
 * scales up from the largest when none is larger. Width and height are both set to the requested
 * size, so images are treated as square.
 */
package hsr.pma.app.view.feedback;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * <p>
 * Laedt ein Bild einmal und liefert es in verschiedenen Groessen skaliert.
 * </p>
 */
public class FeedbackImage {

    private static final Object INTERPOLATION = RenderingHints.VALUE_INTERPOLATION_BICUBIC;

    public static boolean DEBUG = false;

    /**
     * Keyed by width; holds the original and each halved copy built by the constructor.
     */
    private HashMap<Integer, BufferedImage> map = new HashMap<Integer, BufferedImage>();

    /**
     * Starts as the original; getImage replaces it with each image scaled down from a cached size,
     * giving a one-entry cache for the most recent such request.
     */
    private BufferedImage lastImage = null;

    public FeedbackImage(URL url) {
        try {
            lastImage = ImageIO.read(url);

            map.put(lastImage.getWidth(), lastImage);

            // Example: a 100-pixel original yields copies of 50, 25 and 12; the loop stops at 6,
            // since 6 is not above 10. Each copy is scaled from the previous copy, not from the
            // original.
            int width = lastImage.getWidth() / 2;
            BufferedImage img = lastImage;
            while (width > 10) {
                img = scale(img, width);
                map.put(width, img);
                if (DEBUG) {
                    System.out.println("[FeedbackImage] put image size="
                            + width);
                }
                width = width / 2;
            }

        } catch (IOException e) {
            // On a read failure lastImage stays null, so every getImage call returns the 1x1
            // placeholder.
            e.printStackTrace();
        }
    }

    /**
     * Liefert ein quadratisches Bild der angeforderten Groesse.
     * 
     * @param size
     * @return
     */
    public BufferedImage getImage(int size) {
        if (size == 0 || lastImage == null) {
            if (DEBUG) {
                System.out.println("[FeedbackImage:getImage] size is 0");
            }
            return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        }

        // Zuletzt geliefertes Bild hat bereits die gewuenschte Groesse
        if (lastImage.getWidth() == size) {
            if (DEBUG) {
                System.out
                        .println("[FeedbackImage:getImage] same as last image "
                                + size);
            }
            return lastImage;
        }

        BufferedImage img = map.get(size);
        if (img != null) {
            if (DEBUG) {
                System.out
                        .println("[FeedbackImage:getImage] image was cached "
                                + size);
            }
            return img;
        }

        // With cached widths 100, 50, 25 and 12, a request for 30 picks 50 and scales down; a
        // request for 120 finds none and scales up from 100.
        int nextLarger = getNextLargerSize(size);

        if (nextLarger == -1) {
            if (DEBUG) {
                System.out.println("[FeedbakImage:getImage] must scale up image "
                        + size);
            }
            // Upscaled results are neither cached nor stored in lastImage, so each such request
            // scales again.
            return scale(map.get(getLargestSize()), size);
        } else {
            img = map.get(nextLarger);
            lastImage = scale(img, size);
            return lastImage;
        }
    }

    /**
     * Skaliert orig auf size
     * 
     * @param orig
     * @param size
     * @return
     */
    private BufferedImage scale(BufferedImage orig, int size) {
        if (DEBUG) {
            System.out.println("[FeedbackImage:scale] scale "
                    + orig.getWidth() + " to " + size);
        }

        if (orig.getWidth() == size) {
            return orig;
        }

        BufferedImage scaled = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);

        Graphics2D g2 = scaled.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, INTERPOLATION);
        g2.drawImage(orig, 0, 0, size, size, 0, 0, orig.getWidth(), orig.getHeight(), null);
        g2.dispose();

        return scaled;
    }

    /**
     * Liefert das naechstgroessere verfuegbare Image.
     * 
     * @param size Angeforderte Grosse
     * @return Grosse oder -1 wenn nicht gefunden.
     */
    private int getNextLargerSize(int size) {
        int nextSize = -1;
        int delta = Integer.MAX_VALUE;
        // Keeps the smallest key at or above size; a key equal to size gives diff 0.
        for (int x : map.keySet()) {
            // Zu klein, hilft nichts.
            if (x < size) {
                continue;
            }

            // Wie viel groesser?
            int diff = x - size;

            // Ist es naeher an size als bischer gefundene Groesse?
            if (diff < delta) {
                nextSize = x;
                delta = diff;
            }
        }

        return nextSize;
    }

    /**
     * The map holds at least the original here, because getImage returns early when loading
     * failed.
     */
    private int getLargestSize() {
        int max = Integer.MIN_VALUE;

        for (int x : map.keySet()) {
            if (x > max) {
                max = x;
            }
        }

        return max;
    }

}
