package hsr.pma.app.view;

import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * Klasse zum Bezug von ImageIcons, wobei die ImageIcons gecachet werden.
 */
public class ImageFactory {
    private static final String IMAGEDIR = "images/";
    private Hashtable<String, ImageIcon> images = new Hashtable<String, ImageIcon>();
    /**
     * Created when the class loads; the constructor fills the cache with LOGO and NOIMAGE.
     */
    private static final ImageFactory instance = new ImageFactory();

    /** Pfade zu Bildern */
    public static final String LOGO = "pma-logo.gif";
    public static final String NOIMAGE = "noimage.gif";

    /**
     * Privater Konstruktor.
     */
    private ImageFactory() {
        // Caching der Bilder, damit nicht immer das Bild von der Platte
        // zugefuegt werden muss.
        getImage(LOGO);
        getImage(NOIMAGE);
    }

    /**
     * Liefert Instanz der Factory-Klasse.
     *
     * @return
     */
    public static ImageFactory getInstance() {
        return instance;
    }

    /**
     * Liefert ein ImageIcon zurueck.
     *
     * @param name
     * @return
     */
    public ImageIcon getImage(String name) {
        ImageIcon icon = images.get(name);

        // Wenn das Image nicht vorhanden ist, muss es von Platte geholt werden.
        if (icon == null) {
            icon = new ImageIcon(IMAGEDIR + name);

            // ImageIcon does not throw for a missing file; a width of -1 means loading failed, so
            // the class path is tried next.
            if (icon.getIconWidth() == -1) {
                icon = null;
                try {
                    URL url = getClass().getClassLoader().getResource(IMAGEDIR + name);

                    if (url != null) {
                        icon = new ImageIcon(url);

                        if (icon.getIconWidth() == -1) {
                            icon = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Wenn icon gefunden wurde, dann Cache aktualisieren
        if (icon != null) {
            // Only icons that were found are cached, so a missing name is looked up again on every
            // call.
            images.put(name, icon);
        }

        // Wenn Icon noch immer nicht gefuellt ist, dann wurde die Datei
        // nicht gefunden. Auf NOIMAGE setzen.
        if (icon == null) {
            System.err.println("[ImageFactory] Bild nicht gefunden: " + name);

            // NOIMAGE was loaded in the constructor, so it is absent here only if its own file
            // could not be found either.
            icon = images.get(NOIMAGE);
            // Wenn auch Icon nicht vorhanden ist, dann leeres ImageIcon.
            if (icon == null) {
                // This empty icon is not cached; every call for a missing image creates a new one.
                return new ImageIcon();
            }
        }

        return icon;
    }
}
