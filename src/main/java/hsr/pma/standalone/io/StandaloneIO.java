/*
 * Reads and writes the standalone configuration as XML. Reading mirrors ApplicationIO: the source
 * is a file under BASE_DIR, its .cry counterpart passed through CryptInputStream, or a
 * class-loader resource. Every read path ends in read(InputStream), which builds a Standalone from
 * the root element. Writing always produces plain, uncomplemented XML, pretty-printed in
 * ISO-8859-1.
 */
package hsr.pma.standalone.io;

import hsr.pma.standalone.model.Standalone;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class StandaloneIO
{
	public static final String FILENAME = "standalone.xml";
	public static final String POSTFIX_CRYPTED = ".cry";
	
	public static String BASE_DIR = "";
	
	public Standalone readFromFile(String filename) throws Exception
	{
		String filePath = BASE_DIR + filename;
		File file = new File(filePath);
		if (file.exists()) {
			return read(file);
		}
		
		// If the plain file is absent, .xml is swapped for .cry, so standalone.xml becomes
		// standalone.cry.
		String cfilePath = filePath.replace(".xml", POSTFIX_CRYPTED);
		file = new File(cfilePath);
		if (file.exists()) {
			return read(file);
		}
		
		// The message names the requested file name without the BASE_DIR prefix.
		throw new RuntimeException("File not found: " + filename);
	}
	
	public Standalone read(File file) throws Exception
	{
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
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
	 * Unlike ApplicationIO.readFromJar, parse errors propagate here; null still means that neither
	 * resource exists.
	 */
	public Standalone readFromJar() throws Exception
	{
		InputStream in = null;
		try {
			in = ClassLoader.getSystemClassLoader().getResourceAsStream(FILENAME.replace(".xml", POSTFIX_CRYPTED));
			if (in != null) {
				CryptInputStream cin = new CryptInputStream(in);
				return read(cin);
			}
			
			in = ClassLoader.getSystemClassLoader().getResourceAsStream(FILENAME);
			if (in == null) {
				return null;
			}
			
			return read(in);
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			try{ in.close(); } catch (Exception e) {}
		}
	}
	
	public Standalone read(InputStream in) throws Exception
	{
		SAXBuilder builder = new SAXBuilder();
		// do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = builder.build(in);
		Element root = doc.getRootElement();
		
		Standalone stand = new Standalone(root);
		
		// Detaches all content from the parsed document once the Standalone has been built from
		// its root.
		doc.removeContent();
		
		return stand;
	}
	
	/**
	 * Opening the stream creates or truncates the file before writing starts. Any failure is
	 * printed and rethrown as a RuntimeException carrying only the message.
	 */
	public void write(Standalone stand, File file) throws Exception
	{
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			write(stand, out);
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
		finally {
			try{ out.close(); } catch (Exception e) {}
		}
	}
	
	public void write(Standalone stand, OutputStream out) throws Exception
	{
		Format format = Format.getPrettyFormat();
		// JDOM writes the bytes in the encoding set on this format, so the declared and actual
		// encodings agree.
		format.setEncoding("ISO-8859-1");
		// PRESERVE keeps whitespace inside text content as it is, so multi-line texts survive
		// writing and rereading.
		format.setTextMode(Format.TextMode.PRESERVE);
		XMLOutputter outputter = new XMLOutputter(format);
		
		Document doc = new Document();
		doc.setRootElement(stand.toXml());
		
		outputter.output(doc, out);
	}
}
