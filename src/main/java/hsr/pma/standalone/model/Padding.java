/*
 * Stores four margins as fractions of the screen size and turns them into pixel Insets on demand,
 * using the size from the registered GraphicsContext. getInsets reads Locator on every call, so
 * Locator.initializeCommon must have run first, and each result reflects the screen size at that
 * moment.
 */
package hsr.pma.standalone.model;

import hsr.pma.standalone.Locator;

import java.awt.Insets;

import org.jdom.Element;

public class Padding
{
	private double top = 0;
	private double bottom = 0;
	private double left = 0;
	private double right = 0;
	
	public Padding() 
	{
	}

	public Padding(Element el)
	{
		// All four attributes are required; a missing one makes parseDouble throw.
		top = Double.parseDouble(el.getAttributeValue("top"));
		bottom = Double.parseDouble(el.getAttributeValue("bottom"));
		left = Double.parseDouble(el.getAttributeValue("left"));
		right = Double.parseDouble(el.getAttributeValue("right"));
	}
	
	public Element toXml()
	{
		Element el = new Element("Padding");
		
		el.setAttribute("top", ""+top);
		el.setAttribute("bottom", ""+bottom);
		el.setAttribute("left", ""+left);
		el.setAttribute("right", ""+right);
		
		return el;
	}
	
	public Insets getInsets()
	{
		int width = Locator.getGraphicsContext().getWidth();
		int height = Locator.getGraphicsContext().getHeight();
		
		// Vertical margins scale with height and horizontal margins with width, and the cast
		// truncates: top 0.1 of 768 gives 76, and left 0.05 of 1366 gives 68.
		Insets insets = new Insets((int)(top*height), (int)(left*width), (int)(bottom*height), (int)(right*width));
		
		return insets;
	}
	
	public double getTop()
	{
		return top;
	}
	
	public void setTop(double top)
	{
		this.top = top ;
	}
	
	public double getBottom()
	{
		return bottom;
	}
	
	public void setBottom(double bottom)
	{
		this.bottom = bottom ;
	}
	
	public double getLeft()
	{
		return left;
	}
	
	public void setLeft(double left)
	{
		this.left = left ;
	}
	
	public double getRight()
	{
		return right;
	}
	
	public void setRight(double right)
	{
		this.right = right ;
	}
}
