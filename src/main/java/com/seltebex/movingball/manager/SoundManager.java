/*
 * A lazily created singleton holds the game's two music tracks and its sound effects, and plays
 * them on request. loadSounds must run before any play, pause, resume or stop call, because those
 * methods use the fields it fills. playMusic and playSound first check the music and sound
 * switches in UserDataStore. Two pending flags, set by playMusic and cleared only by stopMusic,
 * decide which tracks pauseMusic, resumeMusic and stopMusic act on.
 */
package com.seltebex.movingball.manager;

import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.storage.UserDataStore;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.a.b.a_2;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

public class SoundManager {
	/**
	 * Created by the first getInstance call and never replaced afterwards.
	 */
	private static SoundManager instance = null;
	
	private Sound buttonSound; 
	private Sound levelCompleteSound;
	private Sound gameOverSound;	
	private Sound fillAreaSound;
	private Sound turnLostSound;
	private Sound ballDivideSound;	
	private Sound ballSpawnSound;
	private Sound gamePauseSound;
	private Sound gameUnpauseSound;
	private Sound chapterUnlockSound;
	
	/**
	 * Filled by loadSounds from MusicFactory and null before then.
	 */
	private a_2 menuMusic;
	private a_2 gameMusic;
	
	/**
	 * For example, playMusic(MENU_MUSIC) followed by pauseMusic passes menuMusic to pauseAudio and
	 * leaves gameMusic untouched.
	 */
	private boolean menuMusicPending;
	private boolean gameMusicPending;
	
	private SoundManager() {
		
	}
	
	/**
	 * Synchronized, so two threads making the first call at once still get the same instance.
	 */
	public static synchronized SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}
	
	/**
	 * Calls e() only when j() returns true, whereas playAudio and restartAudio act only when j()
	 * returns false.
	 */
	private void pauseAudio(a_2 audio) {
		if (audio.j()) {
			audio.e();
		}
	}
	
	private void playAudio(a_2 audio) {
		if (!audio.j()) {
			audio.f();
		}
	}
	
	private void restartAudio(a_2 audio) {
		if (!audio.j()) {
			audio.a(0);
			audio.d();
		}
	}
	
	// Stops the music and prepares the player again so it can be restarted later
	private void resetAudio(a_2 audio) {
		if (audio.j()) {
			audio.g();
			// Each catch only prints the stack trace, so a failed prepare still goes on to a(0).
			try {
				audio.k().prepare();
			} catch (org.andengine.a.b.a.b e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			audio.a(0);
		}
	}
	
	/**
	 * The pending flag is set even when restartAudio skips its calls. With music off, neither flag
	 * changes, so pause, resume and stop then ignore that track.
	 */
	public void playMusic(SoundType sound) {
		if (UserDataStore.getInstance().isMusicOn()) {
			switch (sound) {
			case MENU_MUSIC:
				restartAudio(menuMusic);
				menuMusicPending = true;
				break;
			case GAME_MUSIC:
				restartAudio(gameMusic);
				gameMusicPending = true;
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * If one asset fails to load, the IOException is printed and that field and every field
	 * assigned after it stay null.
	 */
	public synchronized void loadSounds(Engine engine, GameActivity activity) {
		try {
			menuMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/menu_music.mp3");
			menuMusic.a(true);
			
			gameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/game_music.mp3");
			gameMusic.a(true);
			
			buttonSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/button_click.wav");
			levelCompleteSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/level_complete.wav");
			gameOverSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/game_over.wav");
			fillAreaSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/fill_area.wav");
			turnLostSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/turn_lost.wav");
			ballDivideSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/divide.wav");
			ballSpawnSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/spawn.wav");
			gamePauseSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/game_pause.wav");
			gameUnpauseSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/game_unpause.wav");
			chapterUnlockSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/chapter_unlock.wav");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clearing each flag after its reset makes a second stopMusic call do nothing.
	 */
	public void stopMusic() {
		if (menuMusicPending) {
			resetAudio(menuMusic);
			menuMusicPending = false;
		}
		if (gameMusicPending) {
			resetAudio(gameMusic);
			gameMusicPending = false;
		}
	}
	
	/**
	 * MENU_MUSIC and GAME_MUSIC reach the default branch here and play nothing.
	 */
	public void playSound(SoundType soundType) {
		if (UserDataStore.getInstance().isSoundOn()) {
			switch (soundType) {
			case BUTTON_SOUND:
				buttonSound.play();
				break;
			case LEVEL_COMPLETE_SOUND:
				levelCompleteSound.play();
				break;
			case GAME_OVER_SOUND:
				gameOverSound.play();
				break;
			case FILL_AREA_SOUND:
				fillAreaSound.play();
				break;
			case TURN_LOST_SOUND:
				turnLostSound.play();
				break;
			case BALL_DIVIDE_SOUND:
				ballDivideSound.play();
				break;
			case BALL_SPAWN_SOUND:
				ballSpawnSound.play();
				break;
			case GAME_PAUSE_SOUND:
				gamePauseSound.play();
				break;
			case GAME_UNPAUSE_SOUND:
				gameUnpauseSound.play();
				break;
			case CHAPTER_UNLOCK:
				chapterUnlockSound.play();
				break;
			default:
				break;
			}
		}
	}

	public void pauseMusic() {
		if (menuMusicPending) {
			pauseAudio(menuMusic);
		}
		if (gameMusicPending) {
			pauseAudio(gameMusic);
		}
	}

	/**
	 * Unlike playSound, this does not check the sound setting. Values that have no case of their
	 * own fall to the default branch and do nothing.
	 */
	public void stopSound(SoundType soundType) {
		switch (soundType) {
		case BUTTON_SOUND:
			buttonSound.pause();
			break;
		case LEVEL_COMPLETE_SOUND:
			levelCompleteSound.pause();
			break;
		case GAME_OVER_SOUND:
			gameOverSound.stop();
			break;
		case FILL_AREA_SOUND:
			fillAreaSound.pause();
			break;
		case TURN_LOST_SOUND:
			turnLostSound.pause();
			break;
		case BALL_DIVIDE_SOUND:
			ballDivideSound.pause();
			break;
		case BALL_SPAWN_SOUND:
			ballSpawnSound.pause();
			break;
		case GAME_PAUSE_SOUND:
			gamePauseSound.pause();
			break;
		case GAME_UNPAUSE_SOUND:
			gameUnpauseSound.pause();
			break;
		default:
			break;
		}
	}

	/**
	 * Acts on the same flagged tracks as pauseMusic, through playAudio.
	 */
	public void resumeMusic() {
		if (menuMusicPending) {
			playAudio(menuMusic);
		}
		if (gameMusicPending) {
			playAudio(gameMusic);
		}
	}
	
}
