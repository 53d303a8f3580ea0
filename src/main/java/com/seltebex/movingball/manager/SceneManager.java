/*
 * Keeps at most one overlay screen over a game scene and records its kind in a SceneState. open
 * builds the screen for the requested state, wires the given scene in as its listener, and shows
 * it along with the banner. dismiss hides and drops the screen and returns to NONE. open does
 * nothing unless the state is NONE, and dismiss does nothing when it is NONE. init must run first,
 * since state stays null until then.
 */
package com.seltebex.movingball.manager;

import android.os.Bundle;

import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.scene.BaseScene;
import com.seltebex.movingball.listener.BackListener;
import com.seltebex.movingball.listener.GameEventListener;
import com.seltebex.movingball.listener.PauseListener;
import com.seltebex.movingball.scene2.ConfirmDialogScene;
import com.seltebex.movingball.scene2.GameOverScene;
import com.seltebex.movingball.scene2.LevelCompleteScene;
import com.seltebex.movingball.scene2.LevelInfoScene;
import com.seltebex.movingball.scene2.PauseScene;

import org.andengine.b.a.a_2;

public class SceneManager {
	
	/**
	 * Created on the first getInstance call and shared by every caller after that.
	 */
	private static SceneManager instance = null;
	
	private a_2 camera;
	private GameActivity activity;
	private SceneState state;
	private org.andengine.opengl.d.e vertexBufferManager;
	private BaseScene screen;
	
	private SceneManager() {
	}
	
	public static SceneManager getInstance(){
		if(instance == null){
			instance = new SceneManager();
		}
		return instance;
	}
	
	/**
	 * Setting state to NONE here is what first allows open to proceed.
	 */
	public synchronized void init(GameActivity activity, 
										a_2 camera, org.andengine.opengl.d.e vertexBufferManager){
		this.activity = activity;
		this.camera = camera;
		this.vertexBufferManager = vertexBufferManager;
		this.state = SceneState.NONE;
	}
	
	/**
	 * The scene is handed to hide. Going back to NONE lets the next open through and hides the
	 * banner shown by open.
	 */
	public void dismiss(org.andengine.c.c.e scene){
		if(!state.equals(SceneState.NONE)){
			this.screen.hide(scene);
			this.screen.e();
			this.screen = null;
			this.state = SceneState.NONE;
			this.activity.hideBanner();
		}
	}
	
	/**
	 * The scene must implement the listener for the requested state: GameEventListener for
	 * GAME_OVER, LEVEL_COMPLETE and PAUSE, BackListener for LEVEL_INFO, and PauseListener for
	 * CONFIRM. Otherwise the cast throws ClassCastException. The state argument must be one of
	 * these five.
	 */
	public void open(org.andengine.c.c.e scene, SceneState state, Bundle pData){
		// A second open while a screen is showing is ignored, not queued.
		if(this.state.equals(SceneState.NONE)){
			switch(state){
				case GAME_OVER:
					screen = new GameOverScene(camera, pData, vertexBufferManager);
					screen.setGameEventListener((GameEventListener) scene);
					this.state = SceneState.GAME_OVER;
					break;
				case LEVEL_COMPLETE:
					screen = new LevelCompleteScene(camera, pData, vertexBufferManager);
					screen.setGameEventListener((GameEventListener) scene);
					this.state = SceneState.LEVEL_COMPLETE;
					break;
				case PAUSE:
					screen = new PauseScene(camera, pData, vertexBufferManager);
					screen.setGameEventListener((GameEventListener) scene);
					this.state = SceneState.PAUSE;
					break;
				case LEVEL_INFO:
					screen = new LevelInfoScene(camera, pData, vertexBufferManager);
					screen.setBackListener((BackListener)scene);
					this.state = SceneState.LEVEL_INFO;
					break;
				case CONFIRM:
					screen = new ConfirmDialogScene(camera, pData, vertexBufferManager);
					screen.setPauseListener((PauseListener)scene);
					this.state = SceneState.CONFIRM;
					break;
			}
			screen.show(scene);
			activity.showBanner();
		}
	}
	
	public SceneState getState(){
		return state;
	}
}
