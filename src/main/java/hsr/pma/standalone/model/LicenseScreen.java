/*
 * Screen with a title, a body text and one button, plus the visible setting that Screen parses and
 * appends. The constructor and toXml use the same child names, Title, Text and Button, so written
 * screens read back into the same parts.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import org.jdom.Element;

public class LicenseScreen extends Screen
{
	private Text title = new Text();
	private Text text = new Text();
	private Button button = new Button();
	
	public LicenseScreen(Standalone stand)
	{
		super(stand);
	}
	
	public LicenseScreen(Element el, Standalone stand)
	{
		this(stand);
		
		parseVisible(el);
		
		title = new Text(el.getChild("Title"));
		text = new Text(el.getChild("Text"));
		// The Button child must be present, because Button(Element) reads from the element
		// directly.
		button = new Button(el.getChild("Button"));
	}
	
	public Text getTitle()
	{
		return title;
	}
	
	public Text getText()
	{
		return text;
	}
	
	public Button getButton()
	{
		return button;
	}
	
	/**
	 * Forwards the language to all three parts.
	 */
	public void setLanguage(Language lang) {
		title.setLanguage(lang);
		text.setLanguage(lang);
		button.setLanguage(lang);
	}
	
	public Element toXml()
	{
		Element el = new Element("LicenseScreen");
		
		appendVisible(el);
		
		el.addContent(title.toXml("Title"));
		el.addContent(text.toXml("Text"));
		el.addContent(button.toXml("Button"));
		
		return el;
	}
}
