/* Stand-in for the engine's TexturePackTextureRegionLibrary, written for this project. */
package org.andengine.e.j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j {
	private final Map<Integer, i> byId = new HashMap<>();
	private final List<i> inFileOrder = new ArrayList<>();

	j() {
	}

	/** The region with this id, or null. */
	public i a(final int pId) {
		return this.byId.get(pId);
	}

	/** Every region, in the order of the XML file. */
	public List<i> a() {
		return Collections.unmodifiableList(this.inFileOrder);
	}

	void add(final int pId, final i pRegion) {
		this.byId.put(pId, pRegion);
		this.inFileOrder.add(pRegion);
	}
}
