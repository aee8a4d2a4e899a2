/*
 * Screen holding a title and three buttons, one of which is a ButtonTest with a count. Each part
 * maps to a fixed child element name: Title, ButtonInstruction, ButtonTest or ButtonEnd. The
 * Element constructor and toXml use the same names, so the output of toXml is what the constructor
 * expects. The getters hand out the held parts themselves, so callers edit this screen's state
 * directly.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import org.jdom.Element;

public class ControlScreen extends Screen
{
	private Text title = new Text();
	private Button instructionButton = new Button();
	private ButtonTest testButton = new ButtonTest();
	private Button endButton = new Button();

	public ControlScreen(Standalone stand)
	{
		super(stand);
	}
	
	/**
	 * Replaces the default parts; the three button children must be present, because the button
	 * constructors read from the element directly.
	 */
	public ControlScreen(Element el, Standalone stand)
	{
		this(stand);
		
		title = new Text(el.getChild("Title"));
		instructionButton = new Button(el.getChild("ButtonInstruction"));
		testButton = new ButtonTest(el.getChild("ButtonTest"));
		endButton = new Button(el.getChild("ButtonEnd"));
	}
	
	public Text getTitle()
	{
		return title;
	}
	
	public Button getInstructionButton()
	{
		return instructionButton;
	}
	
	public ButtonTest getTestButton()
	{
		return testButton;
	}
	
	public Button getEndButton()
	{
		return endButton;
	}
	
	/**
	 * Forwards the language to all four parts.
	 */
	public void setLanguage(Language lang)
	{
		title.setLanguage(lang);
		instructionButton.setLanguage(lang);
		testButton.setLanguage(lang);
		endButton.setLanguage(lang);
	}
	
	public Element toXml()
	{
		Element el = new Element("ControlScreen");
		
		el.addContent(title.toXml("Title"));
		el.addContent(instructionButton.toXml("ButtonInstruction"));
		el.addContent(testButton.toXml("ButtonTest"));
		el.addContent(endButton.toXml("ButtonEnd"));
		
		return el;
	}
}
