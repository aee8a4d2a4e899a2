/*
 * Root of the standalone configuration model, owning the window settings, language, logo, shared
 * content header, footer and padding, and one instance of each screen type. It is built either
 * with defaults or from a Standalone element. toXml writes back the same layout that the element
 * constructor reads: an Init block, the StartScreen, then a ContentScreens block. Each screen is
 * created with a reference back to this object, which Screen uses for its default header, footer
 * and padding. setLanguage pushes the chosen language to every screen.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;

import org.jdom.Element;

public class Standalone {
	
	/**
	 * Defaults to German and is replaced only when the Init block contains a Language element.
	 */
	private Language lang = Language.GERMAN;
	
	private Window window = new Window();
	private StartScreen startScreen;
	private LicenseScreen licenseScreen;
	private ControlScreen controlScreen;
	private ApplicationScreen applicationScreen;
	private ResultScreen resultScreen;
	private EndScreen endScreen;
	
	private Image contentHeader = new Image();
	private Image contentFooter = new Image();
	private Padding contentPadding = new Padding();
	private Image logo = new Image();
	
	public Standalone() {
		startScreen = new StartScreen(this);
		licenseScreen  = new LicenseScreen(this);
		controlScreen = new ControlScreen(this);
		applicationScreen = new ApplicationScreen(this);
		resultScreen = new ResultScreen(this);
		endScreen = new EndScreen(this);
	}
	
	public Standalone(Element root) {
		// Init and ContentScreens must be present, because their children are read without null
		// checks; the Window, Logo, Padding and screen elements are passed to their constructors
		// as found.
		Element einit = root.getChild(XML.INIT);
		
		// Language (if set)
		Element elang = einit.getChild(XML.LANGUAGE);
		if (elang != null)
			lang = Language.valueOfAbbreviation(elang.getText());
		
		// Window
		window = new Window(einit.getChild(XML.WINDOW));
		
		// Logo
		logo = new Image(einit.getChild(XML.LOGO));
		
		// StartScreen
		startScreen = new StartScreen(root.getChild(XML.START_SCREEN), this);

		// Header and Footer
		Element escreens = root.getChild(XML.CONTENT_SCREENS);
		
		// Header and footer are optional; without them, the blank images created at field
		// initialization remain.
		Element ex = escreens.getChild(XML.HEADER);
		if (ex != null)
			contentHeader = new Image(ex);
		
		ex = escreens.getChild(XML.FOOTER);
		if (ex != null)
			contentFooter = new Image(ex);
		
		// Padding
		contentPadding = new Padding(escreens.getChild(XML.PADDING));
		
		// LicenseScreen
		licenseScreen = new LicenseScreen(escreens.getChild(XML.LICENSE_SCREEN), this);
		
		// ControlScreen
		controlScreen = new ControlScreen(escreens.getChild(XML.CONTROL_SCREEN), this);
		
		// ApplicationScreen
		applicationScreen = new ApplicationScreen(escreens.getChild(XML.APPLICATION_SCREEN), this);
		
		// ResultScreen
		resultScreen = new ResultScreen(escreens.getChild(XML.RESULT_SCREEN), this);
	
		// EndScreen
		endScreen = new EndScreen(escreens.getChild(XML.END_SCREEN), this);
		
		// Called last, after every screen has been created, because setLanguage calls into each
		// screen and would fail on a screen field that is still null.
		setLanguage(lang);
	}

	public void setContentHeaderFilename(String relativePath) {
		contentHeader.setImage(relativePath);
	}
	
	public void setContentFooterFilename(String relativePath) {
		contentFooter.setImage(relativePath);
	}
	
	public Image getLogo() {
		return logo;
	}
	
	public Image getContentHeader() {
		return contentHeader;
	}
	
	public Image getContentFooter() {
		return contentFooter;
	}
	
	public Padding getContentPadding() {
		return contentPadding;
	}
	
	public void setLanguage(Language lang) {
		this.lang = lang;
		
		startScreen.setLanguage(lang);
		licenseScreen.setLanguage(lang);
		controlScreen.setLanguage(lang);
		applicationScreen.setLanguage(lang);
		resultScreen.setLanguage(lang);
		endScreen.setLanguage(lang);
	}

	public Language getLanguage() {
		return lang;
	}
	
	public Window getWindow() {
		return window;
	}
	
	public StartScreen getStartScreen() {
		return startScreen;
	}
	
	public LicenseScreen getLicenseScreen() {
		return licenseScreen;
	}
	
	public ApplicationScreen getContentScreen() {
		return applicationScreen;
	}
	
	public ControlScreen getControlScreen() {
		return controlScreen;
	}
	
	public ResultScreen getResultScreen() {
		return resultScreen;
	}
	
	public EndScreen getEndScreen() {
		return endScreen;
	}
	
	public Element toXml() {
		// Element order mirrors the layout the element constructor reads, although that
		// constructor looks up children by name, so the order inside Init does not matter to it.
		Element el = new Element(XML.STANDALONE);
		
		// Init
		Element einit = new Element(XML.INIT);
		
		// Language
		Element elang = new Element(XML.LANGUAGE);
		elang.setText(lang.abbreviation);
		
		einit.addContent(window.toXml());
		einit.addContent(elang);
		einit.addContent(logo.toXml(XML.LOGO));
		el.addContent(einit);
		
		// StartScreen
		el.addContent(startScreen.toXml());
		
		// ContentScreens

		Element ecs = new Element(XML.CONTENT_SCREENS);
		ecs.addContent(contentHeader.toXml(XML.HEADER));
		ecs.addContent(contentFooter.toXml(XML.FOOTER));
		ecs.addContent(contentPadding.toXml());
		ecs.addContent(licenseScreen.toXml());
		ecs.addContent(controlScreen.toXml());		
		ecs.addContent(applicationScreen.toXml());
		ecs.addContent(resultScreen.toXml());
		ecs.addContent(endScreen.toXml());
		
		el.addContent(ecs);
		
		return el;
	}
	
}
