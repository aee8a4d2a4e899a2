/*
 * Model of the first screen, which keeps its own header, footer and padding instead of the shared
 * ones from Standalone, plus a title, text and button. It is read from and written to a
 * StartScreen element and passes the selected language on to its texts and button.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import org.jdom.Element;

public class StartScreen extends Screen {

	private Image header = new Image();
	private Image footer = new Image();
	
	private Text title = new Text();
	private Text text = new Text();
	private Button button = new Button();
	
	private Padding padding = new Padding();

	public StartScreen(Standalone stand) {
		super(stand);
	}
	
	public StartScreen(Element el, Standalone stand) {
		this(stand);
		
		parseVisible(el);
		
		// Header and footer are optional and fall back to blank images; the padding, title, text
		// and button elements are handed to their constructors as found.
		Element ex = el.getChild(XML.HEADER);
		if (ex != null)
			header = new Image(ex);

		ex = el.getChild(XML.FOOTER);
		if (ex != null)
			footer = new Image(ex);
		
		padding = new Padding(el.getChild(XML.PADDING));

		title = new Text(el.getChild(XML.TITLE));
		text = new Text(el.getChild(XML.TEXT));
		button = new Button(el.getChild(XML.BUTTON));
	}
	
	/**
	 * These overrides make the start screen use its own images and padding rather than the content
	 * settings held by Standalone.
	 */
	@Override
	public Image getHeader() {
		return header;
	}

	@Override
	public Image getFooter() {
		return footer;
	}
	
	@Override
	public Padding getPadding() {
		return padding;
	}

	public Text getTitle() {
		return this.title;
	}
	
	public Text getText() {
		return this.text;
	}

	public Button getButton() {
		return this.button;
	}
	
	@Override
	public void setLanguage(Language lang) {
		title.setLanguage(lang);
		text.setLanguage(lang);
		button.setLanguage(lang);
	}

	@Override
	public Element toXml() {
		Element el = new Element(XML.START_SCREEN);
		
		appendVisible(el);
		el.addContent(header.toXml(XML.HEADER));
		el.addContent(footer.toXml(XML.FOOTER));
		el.addContent(padding.toXml());
		el.addContent(title.toXml(XML.TITLE));
		el.addContent(text.toXml(XML.TEXT));
		el.addContent(button.toXml(XML.BUTTON));
		
		return el;
	}
	
}
