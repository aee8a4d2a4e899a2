package hsr.pma.app.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Ein Filter Input Stream der beim Lesen der Daten eine einfache Entschlüsselung
 * vornimmt. Bei doppelter Anwendung ist es ein reiner Durchgangs-Stream. Wird
 * z.B. eine Konfigurationsdatei in verschlüsselter Form abgelegt, kann man sie
 * mit Hilfe dieses Streams zur Benutzung wieder in unverschlüsselte Daten
 * wandeln.
 * 
 * Die Verschlüsselung (Invertieren aller Bits) ist nicht sicher. Sie soll auch
 * keinen Schutz gegen einen "bad guy" sein, sondern die Daten nur vor dem
 * Endanwender verbergen.
 * 
 * Da diese Klasse in der Testapplikation wie im jar (ebenfalls für die
 * Testapplikation) benutzt wird, ist eine möglichst geringe Abhängigkeit
 * dieser Klasse erforderlich.
 */
public class CryptInputStream extends InputStream {

	InputStream source;

	/**
	 * Erzeuge einen neuen Crypt Stream mit dem source Stream, von dem sich der
	 * Crypt Stream die Daten holen soll.
	 * 
	 * @param source
	 *            Dem Crypt InputStream bekannter InputStream, von diesem wird
	 *            gelesen.
	 */
	public CryptInputStream(InputStream source) {
		this.source = source;
	}

	@Override
	public int read() throws IOException {
		int value = source.read();
		// End of stream (-1) is passed through unchanged.
		if (value < 0) {
			return value;
		}
		// The mask keeps the result in 0..255. Byte 0x00 inverts to 255, whereas plain ~0 would be
		// -1 and be taken as end of stream.
		return ~value & 0xff;
	}

	@Override
	public int read(byte[] b) throws IOException {
		int read = source.read(b);
		// Only the bytes actually read are inverted. On -1 the loop does nothing and -1 is
		// returned.
		for (int i = 0; i < read; i++) {
			b[i] = (byte) ~b[i];
		}
		return read;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int read = source.read(b, off, len);
		// Inverts only b[off..off+read) and leaves the rest of the array untouched.
		for (int i = 0; i < read; i++) {
			b[off + i] = (byte) ~b[off + i];
		}
		return read;
	}

}
