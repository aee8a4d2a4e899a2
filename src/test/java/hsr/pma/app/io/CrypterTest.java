/*
 * Checks Crypter and the readers that depend on it. Encrypted .cry copies of the runtime
 * configuration must be readable under the usual .xml names, and encrypting twice must give back
 * the original bytes. Bad arguments or a missing input must fail without writing output. The
 * static BASE_DIR fields of both IO classes are changed per test and reset afterwards.
 */
package hsr.pma.app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hsr.pma.app.ITestApplication;
import hsr.pma.standalone.io.ApplicationIO;
import hsr.pma.standalone.io.StandaloneIO;
import hsr.pma.standalone.model.Standalone;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrypterTest {

	private static final String RUNTIME = "test/standaloneRuntime/";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Both base directories are static and shared with other test classes in the same JVM, so they
	 * are reset even when a test fails.
	 */
	@After
	public void tearDown() {
		ApplicationIO.BASE_DIR = "";
		StandaloneIO.BASE_DIR = "";
	}

	@Test
	public void cryFilesAreReadWhenTheXmlIsAbsent() throws Exception {
		File dir = tmp.getRoot();
		Crypter crypter = new Crypter();
		// Only .cry files go into the empty temp folder, but the reads below still ask for the
		// .xml names, so they can succeed only through the encrypted copies.
		crypter.crypt(new File(RUNTIME + "config.xml"), new File(dir, "config.cry"));
		crypter.crypt(new File(RUNTIME + "standalone.xml"), new File(dir, "standalone.cry"));
		ApplicationIO.BASE_DIR = dir.getPath() + "/";
		StandaloneIO.BASE_DIR = dir.getPath() + "/";

		ITestApplication app = new ApplicationIO().readFromFile("config.xml");
		assertEquals("MEM", app.getAbbreviation());
		assertEquals(2, app.getTestCount());
		Standalone model = new StandaloneIO().readFromFile("standalone.xml");
		assertEquals("Merkfähigkeit", model.getStartScreen().getTitle().getText());
	}

	@Test
	public void cryptingTwiceGivesTheOriginal() throws Exception {
		File orig = new File(RUNTIME + "config.xml");
		File once = tmp.newFile("once");
		File twice = tmp.newFile("twice");
		new Crypter().crypt(orig, once);
		new Crypter().crypt(once, twice);

		byte[] original = Files.readAllBytes(orig.toPath());
		byte[] crypted = Files.readAllBytes(once.toPath());
		// The first byte is expected to be inverted, e.g. 0x3C becomes 0xC3, and inverting it
		// again gives 0x3C back, which the full comparison below relies on.
		assertEquals((byte) ~original[0], crypted[0]);
		assertArrayEquals(original, Files.readAllBytes(twice.toPath()));
	}

	@Test
	public void wrongArgumentsPrintTheUsageAndAMissingInputIsRefused() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// One argument where two are needed, so main is expected to print the usage line
			// instead of crypting.
			Crypter.main(new String[] { "only-one" });
		} finally {
			System.setOut(old);
		}
		assertTrue(out.toString("UTF-8").contains("java hsr.pma.app.io.Crypter <inputFilename> <outputFilename>"));

		File out2 = new File(tmp.getRoot(), "out");
		try {
			new Crypter().crypt(new File(tmp.getRoot(), "missing.xml"), out2);
			// AssertionError is an Error, not an Exception, so the catch below does not swallow
			// this failure.
			throw new AssertionError("missing input crypted");
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("nicht vorhanden"));
		}
		// A refused input must leave no output file behind.
		assertFalse(out2.exists());
	}
}
