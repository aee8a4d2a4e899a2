/*
 * Screen whose only setting of its own is a Padding, read from a Padding child element and written
 * back under the same name.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import org.jdom.Element;

public class ApplicationScreen extends Screen
{
	private Padding padding = new Padding();

	public ApplicationScreen(Standalone stand)
	{
		super(stand);
	}

	public ApplicationScreen(Element el, Standalone stand)
	{
		this(stand);
		
		// The element must have a Padding child, because Padding reads its attributes directly
		// from the element it is given.
		this.padding = new Padding(el.getChild("Padding"));
	}

	public Padding getPadding()
	{
		return padding;
	}

	/**
	 * This screen has no language-dependent text, so a language switch changes nothing.
	 */
	public void setLanguage(Language lang)
	{
		// nothing to do here
	}

	public Element toXml()
	{
		Element el = new Element("ApplicationScreen");
		
		el.addContent(this.padding.toXml());
		
		return el;
	}
}
