/*
 * Holds a relative image path and maps it to an element attribute named image.
 */
package hsr.pma.standalone.model;

import org.jdom.Element;

public class Image
{
	private String img = "";
	
	public Image()
	{
	}
	
	public Image(Element el)
	{
		this();
		// Takes null if the attribute is missing, unlike setImage, which turns null into an empty
		// string.
		this.img = el.getAttributeValue("image");
	}
	
	public String getImage()
	{
		return this.img;
	}
	
	/**
	 * Relative path
	 */
	public void setImage(String relativePath)
	{
		// A null path is stored as an empty string, so getImage and toXml never see null after
		// this call.
		if (relativePath == null) {
			relativePath = "";
		}
		this.img = relativePath;
	}
	
	public Element toXml(String elementName)
	{
		Element el = new Element(elementName);
		
		el.setAttribute("image", this.img);
		
		return el;
	}
}
