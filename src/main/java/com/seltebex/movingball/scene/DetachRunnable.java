/*
 * Runnable that calls K() on the fadeOverlay of the ManagedScene owning the given FadeOutModifier.
 */
package com.seltebex.movingball.scene;

class DetachRunnable implements Runnable{

	final FadeOutModifier fadeOutModifier;

	DetachRunnable(FadeOutModifier fadeOutModifier){
		this.fadeOutModifier = fadeOutModifier;
	}

	@Override
	public void run() {
		fadeOutModifier.managedScene.fadeOverlay.K();
	}
}
