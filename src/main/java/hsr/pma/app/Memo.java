package hsr.pma.app;

import java.io.Serializable;

import org.jdom.Element;

/**
 * Abstrakte Objekt eines Memos
 * 
 */
public abstract class Memo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 0 until setPK assigns the database key.
	 */
	private int pk = 0;

	/**
	 * Die Methode soll XML zurückgeben, mit Details zum Memo.
	 * 
	 * @return Das Memo als XML Element.
	 */
	public abstract Element toXML();
	
	public abstract String getClassName();

	public abstract String getElementName();

	/**
	 * Spelled setPK/getPK, unlike setPk/getPk on result steps and test applications.
	 */
	public void setPK(final int pk) {
		this.pk = pk;
	}

	public int getPK() {
		return pk;
	}
}
