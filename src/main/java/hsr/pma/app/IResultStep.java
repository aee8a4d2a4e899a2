package hsr.pma.app;

import hsr.pma.util.Time;

import java.io.Serializable;

import org.jdom.Element;

/**
 * Abstraktes Objekt eines Testresultats
 * 
 */
public interface IResultStep extends Serializable {

	/**
	 * Die Methode soll XML rueckgeben, mit Details zum Resultat.
	 * 
	 * @return Das Resultat als XML Element.
	 */
	public Element toXML();

	/**
	 * Setzt den Startzeitpunkt des Resultats.
	 * 
	 * @param n
	 *            Startzeitpunkt
	 */
	public void setStarted(Time n);

	/**
	 * ResultStep starts with a fresh Time, so this is non-null unless setStarted stored null.
	 */
	public Time getStarted();

	public String getClassName();

	/**
	 * Gibt die primaer key des Teststeps zurueck
	 * 
	 * @return primaer key
	 */
	public int getPk();

	/**
	 * Setzt den primaer key des Teststeps
	 * 
	 * @param pk
	 */
	public void setPk(final int pk);

	/**
	 * Also initialised at construction in ResultStep.
	 */
	Time getTimeSaved();
	
	void setTimeSaved(Time t);

}
