/*
 * Base class for the screens of a standalone configuration. It holds the owning Standalone, which
 * supplies header, footer and padding by default, and a visibility flag that subclasses read from
 * and write to their XML element.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import org.jdom.Element;

public abstract class Screen {

	protected Standalone standalone;
	protected boolean visible = true;
	
	public Screen (Standalone standalone) {
		this.standalone = standalone;
	}
	
	public abstract void setLanguage(Language lang);
	
	public boolean isVisible() {
		return this.visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public Padding getPadding() {
		return this.standalone.getContentPadding();
	}

	public Image getHeader() {
		return this.standalone.getContentHeader();
	}
	
	public Image getFooter() {
		return this.standalone.getContentFooter();
	}
	
	/**
	 * A missing visible attribute keeps the default value of true.
	 */
	protected void parseVisible(Element el) {
		String x = el.getAttributeValue(XML.VISIBLE);
		if (x != null)
			visible = Boolean.parseBoolean(x);
	}
	
	/**
	 * The attribute is written only when the screen is hidden, so a visible screen round-trips
	 * without it.
	 */
	protected void appendVisible(Element el) {
		if (!visible)
			el.setAttribute(XML.VISIBLE, visible+"");
	}
	
	public abstract Element toXml();
}
