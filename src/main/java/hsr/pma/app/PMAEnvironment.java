package hsr.pma.app;

import java.io.File;

/**
 * Verwaltet die Umgebung, in der die Applikation laeuft.
 * 
 */
public class PMAEnvironment {

	/**
	 * One shared mutable instance. fromFile overwrites base and name on every read, so both
	 * reflect the last file loaded.
	 */
	public static PMAEnvironment instance = new PMAEnvironment();

	/**
	 * Verzeichnis, das fuer das aktuelle Environment als Basis dient. Dies ist
	 * der Pfad, an welchem die Datei eines MDetails liegt.
	 */
	private String documentBase = "";

	/**
	 * Name des Dokuments, welches das MDetails in XML-Form darstellt.
	 */
	private String documentName = "";

	/**
	 * Constructor.
	 */
	private PMAEnvironment() {
	}

	/**
	 * Fuehrt das Verzeichnis ein, das als Basis dient.
	 * 
	 * @param b
	 *            Verzeichnis
	 */
	public void setDocumentBase(final String b) {
		documentBase = b;
	}

	/**
	 * AKzess auf das Verzeichnis.
	 * 
	 * @return aktuelles Verzeichnis
	 */
	public String getDocumentBase() {
		return documentBase;
	}

	/**
	 * Dokumentname wird gesetzt.
	 * 
	 * @param filename
	 *            filename
	 */
	public void setDocumentName(final String filename) {
		this.documentName = filename;
	}

	/**
	 * Dokumentnamen-Zugriff.
	 * 
	 * @return Dokumentname.
	 */
	public String getDocumentName() {
		return documentName;
	}

	public String getConfigDir() {
		// Built from the working directory at each call, e.g. "/opt/app" gives "/opt/app/config"
		// on Unix.
		return System.getProperty("user.dir") + File.separator + "config";
	}

	public String getDir() {
		return System.getProperty("user.dir");
	}
}
