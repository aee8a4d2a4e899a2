/*
 * Button that also carries a count, stored in a count attribute that defaults to 1.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import org.jdom.Element;

public class ButtonTest extends Button
{
	private int count = 1;

	public ButtonTest()
	{
	}
	
	public ButtonTest(Element el)
	{
		// this() reaches only the no-argument Button constructor, so the font size and texts are
		// parsed again here rather than by Button(Element).
		this();
		
		String x = el.getAttributeValue("count");
		if (x != null) {
			count = Integer.parseInt(x);
		}
		
		x = el.getAttributeValue("fontSize");
		if (x != null) {
			fontSize = Integer.parseInt(x);
		}
		else {
			fontSize = DEFAULT_FONT_SIZE;
		}
		
		for (Language lang : Language.values()) {
			x = el.getChildText(lang.abbreviation);
			if (x != null) {
				texts.put(lang, x);
			}
			else {
				texts.put(lang, "UNDEFINED");
			}
		}
	}
	
	public int getCount()
	{
		return count;
	}
	
	public void setCount(int count)
	{
		this.count = count;
	}
	
	public Element toXml(String elementName)
	{
		Element el = super.toXml(elementName);
		// count is always written, even when it is 1, while the font size may be left out.
		el.setAttribute("count", "" + count);
		return el;
	}
}
