/*
 * Base slide: start and stop do nothing unless overridden; setLanguage is required.
 */
package hsr.pma.memorization.model;

import hsr.pma.Language;

public abstract class Slide {

	public void start() {
		// do nothing
	}
	
	public void stop() {
		// do nothing
	}
	
	public abstract void setLanguage(Language lang);
}
