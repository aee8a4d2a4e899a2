package hsr.pma.memorization.model;

import hsr.pma.Language;

/**
 * Slide with no content; start and stop keep the no-op behaviour of Slide.
 */
public class EmptySlide extends Slide {

	public EmptySlide() {
		// do nothing
	}
	
	/**
	 * Never sets the language, not needed when empty.
	 */
	@Override
	public void setLanguage(Language lang) {
		// do nothing
	}
}
