/*
 * Wraps a stream and inverts every bit of each byte read, which undoes the encoding of .cry files.
 * Applying the inversion twice gives back the original bytes.
 */
package hsr.pma.standalone.io;

import java.io.IOException;
import java.io.InputStream;

public class CryptInputStream extends InputStream
{
	InputStream source;

	public CryptInputStream(InputStream source)
	{
		this.source = source;
	}

	@Override
	public int read() throws IOException {
		int c = source.read();
		if (c == -1) {
			return -1;
		}
		// The mask keeps the result in 0..255, so byte 0 becomes 255 rather than the negative int
		// ~0, which would be mistaken for end of stream.
		return ~c & 0xff;
	}
	
	@Override
	public int read(byte[] b) throws IOException {
		int read = source.read(b);
		// At end of stream read is -1, so the loop body does not run.
		for (int i=0; i<read; i++){
			b[i] = (byte) ~b[i];
		}
		return read;
	}
	
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int read = source.read(b, off, len);
		for (int i=0; i<read; i++){
			b[off + i] = (byte) ~b[off + i];
		}
		return read;
	}
}
