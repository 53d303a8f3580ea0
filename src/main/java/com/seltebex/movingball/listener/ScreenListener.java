/*
 * Asked to switch to the target scene type, with an animation flag and a Bundle.
 */
package com.seltebex.movingball.listener;

import android.os.Bundle;

import com.seltebex.movingball.manager.SceneType;

public interface ScreenListener {

	void onScreenChanged(SceneType target, boolean animated, Bundle bundle);
}
