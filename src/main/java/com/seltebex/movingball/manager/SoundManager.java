package com.seltebex.movingball.manager;

import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.storage.UserDataStore;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.exception.MusicReleasedException;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

/**
 * Singleton holding every sound and both music tracks; all fields stay null until loadSounds runs,
 * so play and stop calls before that throw.
 */
public class SoundManager {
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
	
	private Music menuMusic;
	private Music gameMusic;
	
	/**
	 * True once the track was started through playMusic; pause, resume and stop only touch tracks
	 * with this flag set.
	 */
	private boolean menuMusicPending;
	private boolean gameMusicPending;
	
	private SoundManager() {
		
	}
	
	public static synchronized SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}
	
	private void pauseAudio(Music audio) {
		if (audio.isPlaying()) {
			audio.pause();
		}
	}
	
	private void playAudio(Music audio) {
		if (!audio.isPlaying()) {
			audio.resume();
		}
	}
	
	/**
	 * Only rewinds a track that is not playing, so calling playMusic again for a running track
	 * does not restart it.
	 */
	private void restartAudio(Music audio) {
		if (!audio.isPlaying()) {
			audio.seekTo(0);
			audio.play();
		}
	}
	
	// Stops the music and prepares the player again so it can be restarted later
	private void resetAudio(Music audio) {
		// stop leaves the Android MediaPlayer in the stopped state, so it is prepared again here
		// before it can seek or play next time.
		if (audio.isPlaying()) {
			audio.stop();
			try {
				audio.getMediaPlayer().prepare();
			} catch (MusicReleasedException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			audio.seekTo(0);
		}
	}
	
	/**
	 * With music switched off nothing starts and the pending flag stays false, so later
	 * resumeMusic calls cannot start the track either.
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
	 * A failure on one asset skips every later one in this block, leaving those fields null.
	 */
	public synchronized void loadSounds(Engine engine, GameActivity activity) {
		try {
			menuMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/menu_music.mp3");
			menuMusic.setLooping(true);
			
			gameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/game_music.mp3");
			gameMusic.setLooping(true);
			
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
	 * Clears the pending flags, so resumeMusic does nothing until playMusic is called again.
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
	 * Does nothing when sound is off; MENU_MUSIC and GAME_MUSIC fall through to default and play
	 * nothing here.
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
	 * Runs whether or not sound is on. Only GAME_OVER_SOUND is stopped; the others are paused.
	 * CHAPTER_UNLOCK and the music types do nothing.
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
	 * Resumes from the current position without rewinding, unlike playMusic.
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
