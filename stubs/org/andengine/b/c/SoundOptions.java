/* Stand-in for the engine's SoundOptions (written for this project). */
package org.andengine.b.c;

public class SoundOptions {
	private int maxSimultaneousStreams = 1;

	public SoundOptions a(int pMaxSimultaneousStreams) {
		maxSimultaneousStreams = pMaxSimultaneousStreams;
		return this;
	}

	public int getMaxSimultaneousStreams() {
		return maxSimultaneousStreams;
	}
}
