/*
 * Final screen showing one text, with a timeout in seconds that shutdown uses to schedule the
 * program's exit.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.jdom.Element;

public class EndScreen extends Screen
{
	private Text text = new Text();
	private double timeout = 3; //Seconds
	
	public EndScreen(Standalone stand)
	{
		super(stand);
	}

	public EndScreen(Element el, Standalone stand)
	{
		this(stand);
		
		// The timeout attribute is required here; if it is missing, parseDouble throws.
		this.timeout = Double.parseDouble(el.getAttributeValue("timeout"));
		
		parseVisible(el);
		
		text = new Text(el.getChild("Text"));
	}
	
	public Text getText()
	{
		return text;
	}
	
	public void setLanguage(Language lang)
	{
		text.setLanguage(lang);
	}
	
	public void shutdown()
	{
		// Seconds are converted to milliseconds and truncated: 2.5 gives 2500, and 0.0004 gives 0,
		// which fires at once.
		Timer timer = new Timer((int)(timeout*1000), new ActionListener()
		{
			public void actionPerformed(ActionEvent ae) {
				System.exit(0);
			}
		});
		// The timer fires once. The Swing timer runs the listener on the event thread, which then
		// ends the JVM with status 0.
		timer.setRepeats(false);
		timer.start();
	}
	
	public Element toXml()
	{
		Element el = new Element("EndScreen");
		
		el.setAttribute("timeout", "" + this.timeout);
		
		appendVisible(el);
		
		el.addContent(text.toXml("Text"));
		
		return el;
	}
}
