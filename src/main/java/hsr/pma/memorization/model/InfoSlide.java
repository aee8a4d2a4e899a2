/*
 * Shows a title and text in the chosen language and advances only when the user presses next, by
 * asking the controller for the next slide.
 */
package hsr.pma.memorization.model;

import hsr.pma.Language;
import hsr.pma.memorization.controller.Controller;
import hsr.pma.memorization.model.xml.Text;

public class InfoSlide extends Slide {
	
	private Controller controller;
	private Text title;
	private Text text;

	public InfoSlide(Controller controller, Text title, Text text) {
		this.controller = controller;
		this.title = title;
		this.text = text;
	}
	
	public Text getTitle() {
		return title;
	}
	
	public Text getText() {
		return text;
	}
	
	public void handleNextPressed() {
		controller.nextSlide();
	}

	@Override
	public void setLanguage(Language lang) {
		title.setLanguage(lang);
		text.setLanguage(lang);
	}
}
