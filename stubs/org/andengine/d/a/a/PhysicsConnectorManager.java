/* Stand-in for the engine's physics connector manager, written for this project. */
package org.andengine.d.a.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

/**
 * The connectors registered on one physics world.
 */
public class PhysicsConnectorManager {
	private final List<b> connectors = new ArrayList<>();

	PhysicsConnectorManager() {
	}

	/** The connector of this entity (the latest registered one), or null. */
	public b a(final c_2 pEntity) {
		for (int i = this.connectors.size() - 1; i >= 0; i--) {
			final b connector = this.connectors.get(i);
			if (connector.entity() == pEntity) {
				return connector;
			}
		}
		return null;
	}

	void add(final b pConnector) {
		this.connectors.add(pConnector);
	}

	void remove(final b pConnector) {
		this.connectors.remove(pConnector);
	}

	void clear() {
		this.connectors.clear();
	}

	List<b> snapshot() {
		return new ArrayList<>(this.connectors);
	}
}
