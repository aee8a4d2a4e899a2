/*
 * Loads the test application's configuration from XML, either as a plain file or in a
 * byte-complemented form marked by the .cry suffix, which CryptInputStream reverses. Files are
 * looked up under the static BASE_DIR prefix, while readFromJar reads from the system class loader
 * instead. Both paths end in the private read, which parses with JDOM and hands the root element
 * to DefaultTestApplication.
 */
package hsr.pma.standalone.io;

import hsr.pma.app.DefaultTestApplication;
import hsr.pma.app.ITestApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class ApplicationIO
{
	public static final String FILENAME = "config.xml";
	public static final String POSTFIX_CRYPTED = ".cry";
	
	/**
	 * Prepended as plain text to every file name, so a non-empty value needs its trailing slash.
	 */
	public static String BASE_DIR = "";
	
	public ITestApplication readFromFile(String filename) throws Exception
	{
		String filePath = BASE_DIR + filename;
		File file = new File(filePath);
		if (file.exists()) {
			return read(file);
		}
		
		// Replaces every .xml in the path, so config.xml becomes config.cry; a path without .xml
		// is left unchanged and the second check repeats the first.
		String cfilePath = filePath.replace(".xml", POSTFIX_CRYPTED);
		file = new File(cfilePath);
		if (file.exists()) {
			return read(file);
		}
		
		throw new RuntimeException("file not found: " + filePath);
	}
	
	public ITestApplication read(File file) throws Exception
	{
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// The file name suffix alone decides whether the bytes are complemented; the contents
			// are not inspected.
			if (!file.getName().endsWith(POSTFIX_CRYPTED)) {
				return read(in);
			}
			
			CryptInputStream cin = new CryptInputStream(in);
			return read(cin);
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			try{ in.close(); } catch (Exception e) {}
		}
	}
	/**
	 * Prefers the .cry resource over the plain one. It returns null if neither exists, or if
	 * reading fails after printing the stack trace, whereas readFromFile throws.
	 */
	public ITestApplication readFromJar()
	{
		InputStream in = null;
		try {
			/* try to get a crypted one */
			in = ClassLoader.getSystemClassLoader().getResourceAsStream(FILENAME.replace(".xml", POSTFIX_CRYPTED));
			if (in != null) {
				CryptInputStream cin = new CryptInputStream(in);
				return read(cin);
			}
			
			/* as a fallback try to read the unchrypted one */
			in = ClassLoader.getSystemClassLoader().getResourceAsStream(FILENAME);
			if (in == null) {
				return null;
			}
			
			return read(in);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		finally {
			try{ in.close(); } catch (Exception e) {}
		}
	}
	
	private ITestApplication read(InputStream istream) throws Exception
	{
		SAXBuilder builder = new SAXBuilder();
		// do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = builder.build(istream);
		Element root = doc.getRootElement();
		
		ITestApplication app = DefaultTestApplication.fromXMLs(root);
		
		return app;
	}
}
