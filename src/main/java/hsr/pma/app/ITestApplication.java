package hsr.pma.app;

import hsr.pma.Language;
import hsr.pma.app.joystick.ButtonListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observer;

import javax.swing.JPanel;

import org.jdom.Element;

/**
 * DAS Interface fuer TestApplications
 * 
 */
public interface ITestApplication extends ButtonListener {

	/** XML-Name des Root-Elements */
	public static final String XML_NAME = "TestApplication";

	/**
	 * TestApplication soll Panel uebergeben, wenn verfuegbar.
	 * 
	 * @param p
	 *            Panel
	 */
	public void setPanel(JPanel p);

	/**
	 * TestApplication soll ApplicationName uebergeben.
	 * 
	 * @return Name der Test-Application
	 */
	public String getApplicationName();

	/**
	 * TestApplication soll Klasse uebergeben, somit koennen in weiteren Module
	 * Spezielle umgesetzt werden.
	 * 
	 * @return Klasse des Objects
	 */
	public String getClassName();

	/**
	 * Pro Applikation muss das entsprechende abgespeicherte Objekt
	 * uebergeben.
	 * 
	 * @return Klasse des Object, das gespeichert werden soll
	 */
	public String getClassNameResultStep();

	/**
	 * Name der Applikation. Mengenmaessig nur einmal verfuegbar.
	 * 
	 * @return Name der Applikation
	 */
	public String getName();

	/**
	 * Setzt den Namen
	 * 
	 * @param name
	 *            Name der Testapplication
	 */
	public void setName(String name);

	/**
	 * Kurzname einer Applikation.
	 * 
	 * @return Kurzname der Applikation
	 */
	public String getAbbreviation();

	/**
	 * Setzt die Abkuerzung
	 * 
	 * @param abbrev
	 *            Abkuerzung der Testapplication
	 */
	public void setAbbreviation(String abbrev);

	/**
	 * Langname einer Applikation
	 * 
	 * @return Langname
	 */
	public String getDescription();

	/**
	 * Derzeitiger Zustand der Testapplikation.
	 * 
	 * @return Zustand
	 */
	public State getState();

	/**
	 * Fuer I18n: Testapplikation wird ueber Sprachabkuerzung sprachlokalisiert.
	 * 
	 * @param l
	 *            Sprache
	 */
	public void setLanguage(Language l);

	/**
	 * Die aktuelle Lokalisierung.
	 * 
	 * @return Sprache
	 */
	public Language getLanguage();

	/**
	 * Testapplikation wird "standalone" benutzt. Standardimplementation: wenn
	 * keine Abhaengigkeiten bestehen, ist dies egal.
	 * 
	 * @param b
	 *            laeuft standalone
	 */
	public void setStandalone(boolean b);

	/**
	 * Testapplikation wird "standalone" benutzt. Standardimplementation: wenn
	 * keine Abhaengigkeiten bestehen, ist dies egal.
	 * 
	 * @return 'wahr', wenn laeuft 'standalone'
	 */
	public boolean isStandalone();

	/**
	 * Testapplikation intialisieren.
	 */
	public void init();

	/**
	 * Instruktionen starten: alles zu tun, bevor der Test beginnt. Zum
	 * Beispiel: Geraete zur Seite sinken lassen. Am Ende der Instruktionen
	 * wartet das Programm auf einen ButtonPressed awaker, dann wird der
	 * Messprozess gestartet.
	 * 
	 * Folgende Zustanseaenderungen sind erlaubt: von READY nach INSTRUCTING von
	 * INSTRUCTING nach TESTING
	 */
	public void startInstruction();

	/**
	 * Im Stopinstruction sollen physikalische Objekte aktiviert werden:
	 * 
	 * Folgende Zustanseaenderungen sind erlaubt: von INSTRUCTING nach TESTING
	 * von TESTING nach ENDED
	 */
	public void stopInstruction();

	/**
	 * Ausloesen der Testapplikation.
	 * 
	 * Folgende Zustanseaenderungen sind erlaubt: von INSTRUCTING nach TESTING
	 * von PAUSE nach TESTING
	 */
	public void startTest();

	/**
	 * Liefert die Anzahl Testpulse der Applikation.
	 * 
	 * @return Anzahl Testpulse
	 */
	public int getTestCount();

	/**
	 * Stratet einen bestimmten Testschritt
	 * 
	 * @param testStep
	 */
	public void startTest(int testStep);

	/**
	 * Stoppt die Testapplikation.
	 * 
	 * Folgende Zustanseaenderungen sind erlaubt: von TESTING nach PAUSE von
	 * TESTING nach ENDED
	 */
	public void stopTest();

	/**
	 * Eine Instanz einer Applikation soll abgebrochen werden.
	 * 
	 * Folgende Zustanseaenderungen sind erlaubt: von INSTRUCTING nach ENDED
	 * von TESTING nach ENDED
	 */
	public void abort();

	/**
	 * Eine Instanz einer Applikation wird nicht mehr benoetigt.
	 */
	public void dispose();

	/** uebergibt Memos */
	public void setMemos(ArrayList<Memo> memos);

	/** speichert ResultSteps */
	public void setResultSteps(ArrayList<IResultStep> steps);

	/**
	 * Failover-Mechanismus starten, wenn Saves durch DatabaseController
	 * abgewiesen wurden.
	 */
	public void startFailover();

	/**
	 * setzt Konfiguration fuer Mechanismus
	 * 
	 * @param conf
	 *            Element
	 */
	public void setConfiguration(Element conf);

	/**
	 * gibt Konfiguration fuer die TestApplication
	 * 
	 * @return Element
	 */
	public Element getConfiguration();

	/**
	 * Dauer der Testapplikation
	 * 
	 * @return Dauer; -1 wenn nicht definiert
	 */
	public int getDuration();

	/**
	 * Wandelt ein TestAplication Objekt zu XML um
	 * 
	 * @return Element
	 */
	public Element toXML();

	/**
	 * Schreibt, falls die Testapplication instantiiert wurde, diese in ein
	 * File.
	 * 
	 * @param file
	 *            File object to write to.
	 * @throws Exception
	 */
	public void toFile(final File file) throws Exception;

	/**
	 * Gibt den Primary Key der Testapplication zurueck
	 * 
	 * @return Primary Key
	 */
	public int getPk();

	/**
	 * Sets the PK of the database object corresponding to this TestApplication
	 * 
	 * @param pk
	 *            Primary Key der Testapplication in der Datenbank
	 */
	public void setPk(final int pk);

	/**
	 * fuer ButtonListener (JoystickPanel)
	 */
	public void handleButtonPressed(int button);

	/**
	 * registriert einen Observer
	 * 
	 * @param o
	 *            Observer
	 */
	public void addObserver(Observer o);

	/**
	 * loescht alle Observer
	 */
	public void deleteObservers();

	/**
	 * loescht einen Observer
	 * 
	 * @param o
	 *            Observer
	 */
	public void deleteObserver(Observer o);

	/**
	 * Zeitstempel des ersten Einfuegen in die Datenbank
	 * 
	 * @return ein Date()-Objekt der Java-Klasse
	 */
	public Date getInserted();

	/**
	 * Determines if data needs to be hidden
	 * 
	 * @return wahr, wenn Daten hidden
	 */
	public boolean isHidden();

	/**
	 * Sets hidden
	 * 
	 * @param hidden
	 *            true or false
	 */
	public void setHidden(final boolean hidden);

	/**
	 * Observer event code. setState sends it with the new State as payload. Each code pairs with
	 * one payload type, so observers can cast the payload by code, and the values must stay
	 * distinct.
	 */
	public static final int OBS_STATE_SET = 1;

	/**
	 * Sent by saveResultStep with the IResultStep as payload.
	 */
	public static final int OBS_SAVE_RESULT_STEP = 2;

	/**
	 * Sent by fireException with the Exception as payload.
	 */
	public static final int OBS_FIRE_EXCEPTION = 3;

	/**
	 * Sent by fireMemo with the Memo as payload.
	 */
	public static final int OBS_SAVE_MEMO = 4;

	public static final int OBS_STOP = 5;

	/**
	 * DefaultTestApplication starts in READY. The allowed transitions are those documented on the
	 * methods: READY to INSTRUCTING, INSTRUCTING to TESTING, TESTING to PAUSE and back, and
	 * INSTRUCTING or TESTING to ENDED. Nothing here enforces them; setState accepts any value and
	 * always notifies observers.
	 */
	public enum State {
		/**
		 * Declaration order fixes ordinal() and compareTo, so reordering the constants changes any
		 * comparison or stored ordinal.
		 */
		READY, INSTRUCTING, PAUSE, TESTING, ENDED;
	}

}
