package hsr.pma.app;

import hsr.pma.Language;
import hsr.pma.app.view.ObserverArg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;

import javax.swing.JPanel;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Defaultimplementation einer TestApplication
 * 
 */
public abstract class DefaultTestApplication extends Observable implements
		ITestApplication, Serializable {

	private static final long serialVersionUID = 1L;

	protected String name = "";

	protected String abbreviation = "";

	protected String description = ""; // description

	protected Language language = Language.GERMAN; // language

	protected boolean standalone = false; // isStandalone

	/**
	 * 0 until setPk assigns the database key.
	 */
	protected int pk = 0; // database-PK

	protected Date inserted = new Date(); // Timestamp first insertion into the
											// database

	protected boolean hidden = false; // hidden

	protected State state = State.READY;

	/**
	 * startTest
	 */
	public abstract void startTest();

	/**
	 * Startet einen bestimmten Test; standardmaessig wie startTest().
	 * 
	 * @param index
	 *            Index des Tests
	 */
	public void startTest(int index) {
		startTest();
	}

	/**
	 * stopTest
	 */
	public abstract void stopTest();

	/**
	 * Abort
	 */
	public abstract void abort();

	/**
	 * starte Failover
	 */
	public abstract void startFailover();

	/**
	 * init
	 */
	public abstract void init();

	/**
	 * setPanel
	 */
	public abstract void setPanel(JPanel p);

	/**
	 * setResultSteps
	 */
	public abstract void setResultSteps(ArrayList<IResultStep> resultSteps);

	/**
	 * getClassName
	 */
	public abstract String getClassName();

	/**
	 * getClassNameResultStep
	 */
	public abstract String getClassNameResultStep();

	/**
	 * getApplicationname
	 */
	public abstract String getApplicationName();

	/**
	 * startInstruction
	 */
	public abstract void startInstruction();

	/**
	 * stopInstruction
	 */
	public abstract void stopInstruction();

	/**
	 * handleButtonPressed
	 */
	public abstract void handleButtonPressed(int buttonIndex);

	/**
	 * set configuration
	 */
	public abstract void setConfiguration(Element config);

	/**
	 * get configuration
	 */
	public abstract Element getConfiguration();

	/**
	 * convert TestApplication to XML
	 */
	public abstract Element toXML();

	/** speichert ResultStep fuer Datenbank-Zugriff. */
	public void saveResultStep(IResultStep rs) {
		// fire ResultStep
		super.setChanged();
		// setChanged must come first; without it Observable.notifyObservers does nothing.
		super.notifyObservers(new ObserverArg(ITestApplication.OBS_SAVE_RESULT_STEP, rs));
	}

	/**
	 * Meldet eine Exception an die Observer.
	 * 
	 * @param e
	 *            Exception
	 */
	public void fireException(Exception e) {
		setChanged();
		notifyObservers(new ObserverArg(ITestApplication.OBS_FIRE_EXCEPTION, e));
	}

	/**
	 * Meldet einen Memo an die Observer.
	 * 
	 * @param memo
	 *            neu gespeicherter Memo
	 */
	public void fireMemo(Memo memo) {
		setChanged();
		notifyObservers(new ObserverArg(ITestApplication.OBS_SAVE_MEMO, memo));
	}

	/**
	 * Setzt den State und benachrichtigt die Listener.
	 * 
	 * @param state
	 *            der neue State
	 */
	public void setState(final State state) {
		// The field is assigned before notifying, so observers calling getState during the
		// callback see the new state.
		this.state = state;
		super.setChanged();
		super.notifyObservers(new ObserverArg(ITestApplication.OBS_STATE_SET, state));
	}

	/**
	 * Write Testapplications to file
	 */
	public void toFile(final File file) throws Exception {
		Document doc = new Document();
		doc.setRootElement(toXML());
		Format format = Format.getPrettyFormat();
		// The declared encoding and the writer's charset must stay the same, or the header will
		// not describe the bytes written.
		format.setEncoding("ISO-8859-1");

		XMLOutputter xmlOutputter = new XMLOutputter(format);
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1");

		try {
			xmlOutputter.output(doc, writer);
		} finally {
			// Closing also flushes the writer, and it runs even if output throws.
			writer.close();
		}
	}

	/**
	 * Read TestApplication from XML file
	 */
	public static ITestApplication fromFile(final File file) throws Exception {
		/*
		 * Da wir Dateinamen als absolut behandeln muessen, holen wir uns
		 * zunaechst den Directorynamen mittels des Methodentricks:
		 * 
		 * 1. absoluten Pfad holen (also /Verzeichnis/datei.xml).
		 * 
		 * 2. relativen Pfadnamen holen (also datei.xml).
		 * 
		 * 3. relativen Pfadnamen von absoluten Pfadnamen abziehen.
		 * 
		 * 4. 1 abziehen wegen dem Slash, dann haben wir /Verzeichnis.
		 */

		String path = file.getAbsolutePath();
		String fileName = file.getName();
		// Cuts the file name plus one separator off the absolute path. Example:
		// "/data/tests/run.xml" (19 chars) minus "run.xml" (7) minus 1 keeps 11 chars,
		// "/data/tests". A file directly under "/" gives an empty base.
		path = (String) path.subSequence(0, path.length() - fileName.length() - 1);

		// The shared environment is set before parsing, so it already holds this file's directory
		// and name while the concrete fromXML runs.
		PMAEnvironment.instance.setDocumentBase(path);
		PMAEnvironment.instance.setDocumentName(fileName);

		SAXBuilder builder = new SAXBuilder();
		// Turns off resolution of external entities, so the parser does not load files or URLs
		// that the document declares.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		FileInputStream instream = new FileInputStream(file);

		Element root;
		try {
			Document doc = builder.build(instream);
			root = doc.getRootElement();
		} finally {
			// The stream is closed whether or not build throws.
			instream.close();
		}

		return fromXMLs(root);
	}

	/**
	 * Creates a TestApplication from XML
	 * 
	 * @param root
	 *            TestApplication-Element
	 * @return die erzeugte TestApplication
	 */
	@SuppressWarnings("unchecked")
	public static ITestApplication fromXMLs(final Element root) {

		// The root must be named TestApplication. The message names the expected element, not the
		// one found.
		if (!root.getName().equals(ITestApplication.XML_NAME)) {
			throw new RuntimeException(
					"[DefaultTestApplication:fromXMLs] wrong Element: " + ITestApplication.XML_NAME);
		}

		// retrieve name of concrete class
		String className = root.getAttributeValue("class");
		ITestApplication ta = null;

		try {
			// fromXML static method of TestApplication
			Class<ITestApplication> c = (Class<ITestApplication>) Class.forName(className);
			// getDeclaredMethod finds only a fromXML(Element) declared on that exact class, not an
			// inherited one. It is invoked with a null target, so it must be static. A missing
			// "class" attribute makes forName fail, which ends as a RuntimeException.
			Method m = c.getDeclaredMethod("fromXML", new Class[] { Element.class });

			ta = (ITestApplication) m.invoke(null, new Object[] { root });

			// All children of the passed element are removed after construction, so the caller's
			// element is empty once this returns.
			root.removeContent();

		} catch (InvocationTargetException e) {

			Throwable thrown = e.getTargetException();
			// Only the message of the exception thrown inside fromXML is kept. Its type and stack
			// trace are dropped.
			throw new RuntimeException(thrown.getMessage());

		} catch (Exception e) {
			// Keine Ausnahmen propagieren!
			throw new RuntimeException(e);
		} catch (Error e) {
			// Bei Errors: toller Stack Trace wuerde helfen...
			throw new RuntimeException(e);
		}

		return ta;
	}

	/**
	 * Reads the attributes from the XML Element
	 * 
	 * @param el
	 *            XML Element
	 */
	protected void setAttributesFromXML(final Element el) {
		// Attribute von TestApplication
		name = el.getChildText("Name");
		// getChildText gives null only when the child is absent, so an empty element passes as "".
		// Fields are assigned before each check, so a later failure leaves earlier fields already
		// overwritten.
		if (name == null)
			throw new RuntimeException("Element <Name> fehlt.");
		abbreviation = el.getChildText("Abbreviation");
		if (abbreviation == null)
			throw new RuntimeException("Element <Abbreviation> fehlt.");
		description = el.getChildText("Description");
		if (description == null)
			throw new RuntimeException("Element <Description> fehlt.");
	}

	/**
	 * Initializes the XML Element with the Attributes of the DefaultTestAp
	 * 
	 * @param el
	 *            XML Element
	 */
	protected void writeAttributesToXML(Element el) {
		// fromXMLs loads the class named by this attribute, so getClassName must return a name
		// Class.forName can resolve, and that class must declare a static fromXML(Element).
		el.setAttribute("class", getClassName());

		// These child names must match the ones setAttributesFromXML reads.
		Element eName = new Element("Name");
		eName.setText(name);
		el.addContent(eName);
		Element eAbbrev = new Element("Abbreviation");
		eAbbrev.setText(abbreviation);
		el.addContent(eAbbrev);
		Element eDescr = new Element("Description");
		eDescr.setText(description);
		el.addContent(eDescr);
	}

	/**
	 * Gets the name of the TestApplication
	 * 
	 * @return Name of the TestApplication
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the Testapplication
	 * 
	 * @param name
	 *            Name of the Testapplication
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the abbreviation of the Testapplication
	 * 
	 * @return Abbreviation
	 */
	public String getAbbreviation() {
		return abbreviation;
	}

	/**
	 * Seta abbreviation of the testapplication
	 * 
	 * @param abbreviation
	 *            String
	 */
	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	/**
	 * Gets the description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description
	 * 
	 * @param description
	 *            of the TestApplication
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Determines if the application is working in standalone mode
	 * 
	 * @return true if standalone
	 */
	public boolean isStandalone() {
		return standalone;
	}

	/**
	 * Sets standalone mode for the Testapplication
	 * 
	 * @param bool
	 */
	public void setStandalone(boolean bool) {
		this.standalone = bool;
	}

	/**
	 * Gets the state of the testapplication
	 * 
	 * @return State
	 */
	public State getState() {
		return state;
	}

	/**
	 * Gets the language of the testapplication
	 * 
	 * @return Language
	 */
	public Language getLanguage() {
		return language;
	}

	/**
	 * Sets language of the testapplication
	 * 
	 * @param language
	 *            the language
	 */
	public void setLanguage(Language language) {
		this.language = language;
	}

	/**
	 * Gets the pk
	 * 
	 * @return int
	 */
	public int getPk() {
		return pk;
	}

	/**
	 * Sets pk for the Testapplication
	 * 
	 * @param pk
	 */
	public void setPk(int pk) {
		this.pk = pk;
	}

	/**
	 * Gets the number of single tests of the Testapplication; subclasses may
	 * override this.
	 * 
	 * @return Anzahl der einzelnen Tests
	 */
	public int getTestCount() {
		// Default of one test; startTest(int) ignores the index unless overridden.
		return 1;
	}

	/**
	 * Gets the testApplication as a String-Object
	 * 
	 * @return Name und Abkuerzung
	 */
	public String toString() {
		return name + ": " + abbreviation;
	}

	/**
	 * Gets the duration of the testapplication
	 * 
	 * @return -1 if duration undefined
	 * 
	 */
	public int getDuration() {
		return -1;
	}

	/**
	 * Disposes the TestApplication
	 */
	public void dispose() {
		// nichts zu tun
	}

	/**
	 * Gets the inserted Date of the TestApplication
	 * 
	 * @return Date
	 */
	public Date getInserted() {
		return inserted;
	}

	/**
	 * Sets date for the TestApplication
	 * 
	 * @param inserted
	 */
	public void setInserted(Date inserted) {
		this.inserted = inserted;
	}

	/**
	 * Is Testapplication hidden?
	 * 
	 * @return true if hidden, false if not
	 */
	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Sets the Testapplication hidden/visible
	 * 
	 * @param hide
	 *            true or false
	 */
	public void setHidden(boolean hide) {
		hidden = hide;
	}

	/**
	 * Sets the memos; ignored by default
	 * 
	 * @param memos
	 */
	public void setMemos(ArrayList<Memo> memos) {
		// do nothing here
	}
};
