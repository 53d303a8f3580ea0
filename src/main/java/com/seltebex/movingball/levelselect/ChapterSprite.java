/*
 * Builds a level-select chapter tile from the chapterTiles texture at the chapter's level id, with
 * a chapterIcon2 overlay while the chapter is locked. unlock() adds a fresh overlay, hands it a
 * ChapterUnlockModifier(this, 8, 1, 0) that reads lockSprite back through this class, and plays
 * the chapter unlock sound.
 */
package com.seltebex.movingball.levelselect;

import com.seltebex.movingball.game.LevelInfo;
import com.seltebex.movingball.manager.ResourcesManager;
import com.seltebex.movingball.manager.SoundManager;
import com.seltebex.movingball.manager.SoundType;

import org.andengine.c.e.d;
import org.andengine.c.e.h;
import org.andengine.opengl.d.e;

public class ChapterSprite extends d {
	/**
	 * Package-private so ChapterUnlockModifier can reach the overlay from its owner.
	 */
	h lockSprite;
	private ResourcesManager resources;
	private LevelInfo chapterData;
	private e vertexBufferManager;

	public ChapterSprite(LevelInfo levelData, e vertexBufferManager) {
		super(0, 0, ResourcesManager.getInstance().chapterTiles[levelData.getLevelId()], vertexBufferManager);
		this.vertexBufferManager = vertexBufferManager;
		chapterData = levelData;
		resources = ResourcesManager.getInstance();
		// The chapterIcon2 lock overlay goes on a locked chapter.
		if (chapterData.isLocked()) {
			addLockSprite(vertexBufferManager);
		}
	}

	private void addLockSprite(e vertexBufferManager) {
		lockSprite = new h(C() / 2, E() / 2,
				resources.chapterIcon2, this.vertexBufferManager);
		b(lockSprite);
	}

	public int getChapterId() {
		return chapterData.getLevelId();
	}
	
	public boolean isLocked() {
    	return chapterData.isLocked();
    }

	/**
	 * addLockSprite builds a new overlay each time, so on a chapter built locked this call
	 * replaces the lockSprite reference to the first overlay.
	 */
	public void unlock() {
		addLockSprite(vertexBufferManager);
		lockSprite.a(new ChapterUnlockModifier(this, 8, 1, 0));
		SoundManager.getInstance().playSound(SoundType.CHAPTER_UNLOCK);
	}

}
