package hsr.pma.app;

import hsr.pma.util.Time;

import org.jdom.Element;

/**
 * Abstraktes Objekt eines Testresultats
 * 
 */
public abstract class ResultStep implements IResultStep {

	private static final long serialVersionUID = 1L;

	/** Name des XML-Elements fuer das ResultStep-Object */
	public final static String XML_NAME = "ResultStep";

	/**
	 * 0 until setPk assigns the database key.
	 */
	private int pk;

	/**
	 * Both times start as fresh Time objects, so the getters never return null unless a setter
	 * stored null.
	 */
	private Time timeSaved = new Time();
	
	protected Time started = new Time();

	/**
	 * Die Methode soll XML rueckgeben, mit Details zum Resultat.
	 * 
	 * @return Das Resultat als XML Element.
	 */
	public abstract Element toXML();

	/**
	 * Muss in allen abgeleiteten Klassen ueberschrieben werden, damit die
	 * korrekte Klasse verwendet wird.
	 * 
	 * @return Der Klassenname des ResultSteps als String
	 */
	public abstract String getClassName();

	public int getPk() {
		return pk;
	}

	public void setPk(final int pk) {
		this.pk = pk;
	}

	public Time getTimeSaved() {
		return timeSaved;
	}

	public void setTimeSaved(Time timeSaved) {
		this.timeSaved = timeSaved;
	}
	
	public void setStarted(Time n) {
		// Keeps the passed reference; later changes to that Time object show through getStarted.
		started = n;
	}
	
	public Time getStarted() {
		return started;
	}
}
