/*
 * Window size and resizability for the standalone application, read from and written to a Window
 * element with width, height and resizable attributes. The defaults are 200 by 200 and resizable.
 */
package hsr.pma.standalone.model;

import java.awt.Dimension;

import org.jdom.Element;

public class Window {

	private boolean resizable = true;
	private int width = 200;
	private int height = 200;
	
	public Window() {
	}
	
	public Window(Element el) {
		// Values from XML go straight into the fields without passing through setWidth or
		// setHeight. A missing or non-numeric width or height throws NumberFormatException, and a
		// missing resizable attribute reads as false.
		width = Integer.parseInt(el.getAttributeValue(XML.WIDTH));
		
		height = Integer.parseInt(el.getAttributeValue(XML.HEIGHT));
		
		resizable = Boolean.parseBoolean(el.getAttributeValue(XML.RESIZABLE));
	}

	public int getWidth() {
		return this.width;
	}
	
	public void setWidth(int width) {
		// Widths below 100 are rejected, while 100 itself is accepted; setHeight applies the same
		// limit.
		if (width < 100)
			throw new IllegalArgumentException("[Window] width is to small");
		this.width = width;
	}
	
	public int getHeight() {
		return this.height;
	}
	
	public void setHeight(int height) {
		if (height < 100)
			throw new IllegalArgumentException("[Window] height is to small");
		this.height = height;
	}
	
	public Dimension getSize() {
		return new Dimension(width, height);
	}
	
	public boolean isResizable() {
		return resizable;
	}
	
	public Element toXml() {
		Element el = new Element(XML.WINDOW);
		el.setAttribute(XML.WIDTH, width+"");
		el.setAttribute(XML.HEIGHT, height+"");
		el.setAttribute(XML.RESIZABLE, resizable+"");
		return el;
	}

	
}
