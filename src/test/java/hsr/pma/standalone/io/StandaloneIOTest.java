/*
 * Writes a changed standalone definition to a byte stream with StandaloneIO and reads it back. It
 * checks that the hidden license screen and the added English texts survive next to the German
 * defaults.
 */
package hsr.pma.standalone.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import hsr.pma.Language;
import hsr.pma.standalone.model.Standalone;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.jdom.output.XMLOutputter;
import org.junit.Test;

public class StandaloneIOTest {

	@Test
	public void writeThenReadGivesTheSameDefinition() throws Exception {
		StandaloneIO io = new StandaloneIO();
		Standalone stand = io.read(new File("test/standaloneRuntime/standalone.xml"));
		stand.getLicenseScreen().setVisible(false);
		// English texts are added beside the German ones; getText keeps giving the German text
		// until setLanguage switches it.
		stand.getStartScreen().getTitle().setText("Memory", Language.ENGLISH);
		stand.getStartScreen().getButton().setText("Go", Language.ENGLISH);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		io.write(stand, out);
		Standalone back = io.read(new ByteArrayInputStream(out.toByteArray()));

		XMLOutputter xml = new XMLOutputter();
		assertEquals(xml.outputString(stand.toXml()), xml.outputString(back.toXml()));
		assertFalse(back.getLicenseScreen().isVisible());
		assertEquals("Merkfähigkeit", back.getStartScreen().getTitle().getText());
		// The button text keeps its {0} placeholder, and the count is stored separately.
		assertEquals("Test {0}", back.getControlScreen().getTestButton().getText());
		assertEquals(2, back.getControlScreen().getTestButton().getCount());
		back.setLanguage(Language.ENGLISH);
		assertEquals("Memory", back.getStartScreen().getTitle().getText());
		assertEquals("Go", back.getStartScreen().getButton().getText());
	}
}
