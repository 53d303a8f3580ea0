/* Stand-in for the engine's EntityLoader, written for this project. */
package org.andengine.e.f;

import org.andengine.c.c_2;
import org.xml.sax.Attributes;

/**
 * Builds the entity for each element with one of the given names.
 */
public abstract class a_2<T extends c> {
	private final String[] entityNames;

	public a_2(final String... pEntityNames) {
		this.entityNames = pEntityNames.clone();
	}

	public String[] getEntityNames() {
		return this.entityNames.clone();
	}

	/**
	 * The entity for one element, or null. pParent is what the enclosing element's loader
	 * returned (null for the root).
	 */
	public abstract c_2 a(String pEntityName, c_2 pParent, Attributes pAttributes, T pData);
}
