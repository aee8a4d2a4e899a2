/*
 * An instruction or test step that can write itself as an XML element.
 */
package hsr.pma.memorization.model.xml;

import java.io.Serializable;

import org.jdom.Element;

public interface Step extends Serializable {
    public Element toXml();
}
