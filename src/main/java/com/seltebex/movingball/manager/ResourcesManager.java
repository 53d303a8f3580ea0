/*
 * Loads and releases the textures, atlases and fonts each scene needs, and hands the results to
 * scenes through public fields of one shared instance. Scene-level pairs such as loadGameScene and
 * unloadGameScene call private per-group loaders. Most groups are built by passing an XML path and
 * its folder to a loader made from the activity's assets, then fetching entries by number. A few
 * bitmap textures are created once and kept in fields for reuse. initialize must run before any
 * load, because every loader reads gameActivity; menuTexture, the dialog background and mainFont
 * are shared by several scenes, so loads and unloads must pair up by scene.
 */
package com.seltebex.movingball.manager;

import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.util.FormatUtils;
import com.seltebex.movingball.storage.UserDataStore;

import org.andengine.e.j.a_2;

/**
 * Lazy singleton; the private constructor leaves every reference field unset until initialize
 * supplies the engine, activity, camera and vertexBufferManager.
 */
public class ResourcesManager {

	/**
	 * Created on the first getInstance call and kept afterwards.
	 */
	private static ResourcesManager instance;
	
	/**
	 * Set by initialize; every loader calls q(), getAssets() or r() on it, so any load before
	 * initialize throws NullPointerException.
	 */
	public GameActivity gameActivity;
	public org.andengine.b.a.a_2 camera;
	public org.andengine.opengl.d.e vertexBufferManager;

	public org.andengine.opengl.a.a_2 mainFont;
	/**
	 * Loaded only for level select, while mainFont serves the main menu, option menu, game scene
	 * and game HUD.
	 */
	public org.andengine.opengl.a.a_2 smallFont;
	
	/**
	 * Evaluated once, while getInstance builds the instance, so UserDataStore must already answer
	 * getChapterCount by then; a later change to the count does not resize chapterTiles.
	 */
	public final int maxChapters = UserDataStore.getInstance().getChapterCount();
	
	// Splash
	private org.andengine.opengl.c.a.a.c splashTexture;
	public org.andengine.opengl.c.d.b splashRegion;
	/**
	 * Builds the 512 by 256 splash texture and splashRegion only while splashTexture is null;
	 * unloadSplashTexture never nulls the field, so later calls skip creation and only call f() on
	 * the kept object.
	 */
	private synchronized void loadSplashTexture() {
		if (splashTexture == null) {
			org.andengine.opengl.c.a.a.b.a("gfx/");
			splashTexture = new org.andengine.opengl.c.a.a.c(gameActivity.q(), 512, 256,
					org.andengine.opengl.c.g.b);
			splashRegion = org.andengine.opengl.c.a.a.b.a(splashTexture,
					gameActivity, "splash.png");
			try {
				splashTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
			} catch (org.andengine.opengl.c.a.b.a.f e) {
				org.andengine.e.d.a.a(e);
			}
		}
		splashTexture.f();
	}

	/**
	 * Public and unsynchronized, unlike most unloaders; it keeps splashTexture assigned for reuse,
	 * and calling it before any splash load throws NullPointerException.
	 */
	public void unloadSplashTexture() {
		splashTexture.g();
		clearTextureRegions(splashRegion);
	}

	// Main menu
	private a_2 mainMenuAtlas;
	private org.andengine.e.j.j mainMenuRegions;
	public org.andengine.opengl.c.d.b mainMenuButton2;
	public org.andengine.opengl.c.d.b mainMenuButton3;
	public org.andengine.opengl.c.d.b mainMenuButton0;
	public org.andengine.opengl.c.d.b mainMenuButton1;
	public org.andengine.opengl.c.d.b mainMenuButton4;
	/**
	 * Entries 0 to 4 of the atlas are fetched with a(), and each field's suffix is the entry
	 * number passed, not the order of the assignments.
	 */
	private synchronized void loadMainMenuTextures() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			mainMenuAtlas = textureAtlasLoader.a("gfx/menu/main_menu/main_menu_texture.xml",
					"gfx/menu/main_menu/");
			mainMenuRegions = mainMenuAtlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		mainMenuAtlas.c();

		mainMenuButton2 = mainMenuRegions.a(2);
		mainMenuButton3 = mainMenuRegions.a(3);
		mainMenuButton0 = mainMenuRegions.a(0);
		mainMenuButton1 = mainMenuRegions.a(1);
		mainMenuButton4 = mainMenuRegions.a(4);
	}

	/**
	 * Requires a prior loadMainMenuTextures, since d() is called on mainMenuAtlas without a null
	 * check; because the atlas is then nulled, a second unload in a row throws
	 * NullPointerException.
	 */
	private synchronized void unloadMainMenuTextures() {
		mainMenuAtlas.d();
		mainMenuAtlas = null;
		mainMenuRegions = null;
		clearTextureRegions(mainMenuButton2, mainMenuButton0, mainMenuButton3, mainMenuButton1, mainMenuButton4);
	}

	// Option menu
	private a_2 optionMenuAtlas;
	private org.andengine.e.j.j optionMenuRegions;
	public org.andengine.opengl.c.d.b optionButton4;
	public org.andengine.opengl.c.d.c optionTile3;
	public org.andengine.opengl.c.d.c optionTile6;
	public org.andengine.opengl.c.d.c optionTile5;
	public org.andengine.opengl.c.d.b optionButton1;
	public org.andengine.opengl.c.d.b optionButton2;
	public org.andengine.opengl.c.d.b optionButton0;
	/**
	 * Mixes plain entries fetched with a() and tiled ones made by createTiledRegion; for example
	 * entry 3 goes through with numCol 3 and numRow 1, entry 5 with numCol 2.
	 */
	private synchronized void loadOptionMenuTextures() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			optionMenuAtlas = textureAtlasLoader.a("gfx/menu/option_menu/option_menu_texture.xml",
					"gfx/menu/option_menu/");
			optionMenuRegions = optionMenuAtlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		optionMenuAtlas.c();

		optionButton4 = optionMenuRegions.a(4);
		optionTile3 = createTiledRegion(optionMenuRegions, 3, 3, 1);
		optionTile6 = createTiledRegion(optionMenuRegions, 6, 3, 1);
		optionTile5 = createTiledRegion(optionMenuRegions, 5, 2, 1);
		optionButton1 = optionMenuRegions.a(1);
		optionButton2 = optionMenuRegions.a(2);
		optionButton0 = optionMenuRegions.a(0);
	}

	private synchronized void unloadOptionMenuTextures() {
		optionMenuAtlas.d();
		optionMenuAtlas = null;
		optionMenuRegions = null;
		clearTextureRegions(optionButton4, optionTile3, optionTile6, optionTile5, optionButton1, optionButton2, optionButton0);
	}
	
	// Chapter menu
	private a_2 chapterAtlas0;
	private org.andengine.e.j.j chapterRegions0;
	/**
	 * Sized from maxChapters when the instance is built; loadChapterTextures writes slots 0 to 2,
	 * so maxChapters must be at least 3 or that method throws ArrayIndexOutOfBoundsException.
	 * Unloading nulls the slots but keeps the array.
	 */
	public org.andengine.opengl.c.d.c[] chapterTiles = new org.andengine.opengl.c.d.c[maxChapters];
	private a_2 chapterAtlas1;
	private org.andengine.e.j.j chapterRegions1;
	
	public org.andengine.opengl.c.d.b chapterIcon1;
	public org.andengine.opengl.c.d.b chapterIcon2;
	public org.andengine.opengl.c.d.b chapterIcon3;
	private a_2 chapterAtlas2;
	private org.andengine.e.j.j chapterRegions2;
	
	public org.andengine.opengl.c.d.c chapterIcon4;
	public org.andengine.opengl.c.d.c chapterIcon5;
	public org.andengine.opengl.c.d.c chapterIcon6;
	private org.andengine.opengl.c.a.a.c fireParticleTexture;
	public org.andengine.opengl.c.d.b fireParticle;
	/**
	 * One loader reads three descriptors in turn: chapter_texture_0 fills chapterTiles 0 and 1,
	 * chapter_texture_1 fills chapterTiles 2 plus chapterIcon1 and chapterIcon2, chapter_texture_2
	 * fills chapterIcon3 to chapterIcon6, and then the 64 by 64 fire particle texture is built
	 * once and reused.
	 */
	private synchronized void loadChapterTextures() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			chapterAtlas0 = textureAtlasLoader.a("gfx/menu/chapter_menu/chapter_texture_0.xml",
					"gfx/menu/chapter_menu/");
			chapterRegions0 = chapterAtlas0
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		chapterAtlas0.c();
		chapterTiles[0] = createTiledRegion(chapterRegions0, 0, 2, 1);
		chapterTiles[1] = createTiledRegion(chapterRegions0, 1, 2, 1);
		
		try {
			chapterAtlas1 = textureAtlasLoader.a("gfx/menu/chapter_menu/chapter_texture_1.xml",
					"gfx/menu/chapter_menu/");
			chapterRegions1 = chapterAtlas1
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		chapterAtlas1.c();
		chapterTiles[2] = createTiledRegion(chapterRegions1, 0, 2, 1);
		chapterIcon1 = chapterRegions1.a(1);
		chapterIcon2 = chapterRegions1.a(2);

		try {
			chapterAtlas2 = textureAtlasLoader.a("gfx/menu/chapter_menu/chapter_texture_2.xml",
					"gfx/menu/chapter_menu/");
			chapterRegions2 = chapterAtlas2
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		chapterAtlas2.c();
		// In this atlas the icon number does not follow the entry number: entry 1 is plain, while
		// entries 2, 3 and 0 are tiled with numCol 2.
		chapterIcon3 = chapterRegions2.a(1);
		chapterIcon4 = createTiledRegion(chapterRegions2, 2, 2, 1);
		chapterIcon5 = createTiledRegion(chapterRegions2, 3, 2, 1);
		chapterIcon6 = createTiledRegion(chapterRegions2, 0, 2, 1);
		
		org.andengine.opengl.c.a.a.b.a("gfx/menu/chapter_menu/");
		// unloadChapterTextures never releases fireParticleTexture, so after the first chapter
		// menu this block is skipped and only f() runs.
		if (fireParticleTexture == null) {
			fireParticleTexture = new org.andengine.opengl.c.a.a.c(gameActivity.q(), 64, 64, org.andengine.opengl.c.g.f);
			fireParticle = org.andengine.opengl.c.a.a.b.a(fireParticleTexture, gameActivity, "particle_fire.png");
			try {
				fireParticleTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
			} catch (org.andengine.opengl.c.a.b.a.f e) {
				org.andengine.e.d.a.a(e);
			}
		}
		fireParticleTexture.f();
	}
	
	/**
	 * Must follow loadChapterTextures, since all three atlases are dereferenced without null
	 * checks. chapterTiles is passed directly as the array, so its own slots are set to null.
	 */
	private synchronized void unloadChapterTextures() {
		chapterAtlas0.d();
		chapterAtlas1.d();
		chapterAtlas2.d();
		chapterAtlas0 = null;
		chapterAtlas1 = null;
		chapterAtlas2 = null;
		chapterRegions0 = null;
		chapterRegions1 = null;
		chapterRegions2 = null;
		clearTextureRegions(chapterTiles);
		clearTextureRegions(chapterIcon1, chapterIcon2, chapterIcon3, chapterIcon4, chapterIcon5, chapterIcon6);
	}

	// Level menu
	private a_2 levelAtlas;
	private org.andengine.e.j.j levelRegions;
	public org.andengine.opengl.c.d.b levelIcon3;
	public org.andengine.opengl.c.d.b levelIcon4;
	public org.andengine.opengl.c.d.b levelIcon1;
	public org.andengine.opengl.c.d.b levelIcon2;
	public org.andengine.opengl.c.d.b levelIcon0;
	/**
	 * Not synchronized itself; it is reached only through the synchronized loadLevelSelect, which
	 * already holds the instance lock.
	 */
	private void loadLevelMenu() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			levelAtlas = textureAtlasLoader.a("gfx/menu/level_menu/level_texture.xml",
					"gfx/menu/level_menu/");
			levelRegions = levelAtlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		levelAtlas.c();
		levelIcon3 = levelRegions.a(3);
		levelIcon4 = levelRegions.a(4);
		levelIcon1 = levelRegions.a(1);
		levelIcon2 = levelRegions.a(2);
		levelIcon0 = levelRegions.a(0);
	}

	private void unloadLevelMenu() {
		levelAtlas.d();
		levelAtlas = null;
		levelRegions = null;
		clearTextureRegions(levelIcon3, levelIcon4, levelIcon1, levelIcon2, levelIcon0);
	}
	
	private a_2 chapter0Atlas;
	private org.andengine.e.j.j chapter0Regions;
	public org.andengine.opengl.c.d.b chapter0Stage0;
	public org.andengine.opengl.c.d.b chapter0Stage1;
	/**
	 * One of three matching loaders picked by loadChapterLevel; each reads its chapter's
	 * descriptor under gfx/menu/level_menu and keeps entries 0 and 1 as its Stage0 and Stage1
	 * fields.
	 */
	private void loadChapter0Level() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			chapter0Atlas = textureAtlasLoader.a("gfx/menu/level_menu/chapter_00/chapter0_texture.xml",
					"gfx/menu/level_menu/chapter_00/");
			chapter0Regions = chapter0Atlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		chapter0Atlas.c();
		chapter0Stage0 = chapter0Regions.a(0);
		chapter0Stage1 = chapter0Regions.a(1);
	}
	
	/**
	 * Must match the chapter that was loaded; unloadLevelSelect reaches it only when lastChapter
	 * is 0.
	 */
	private void unloadChapter0Level() {
		chapter0Atlas.d();
		chapter0Atlas = null;
		chapter0Regions = null;
		clearTextureRegions(chapter0Stage0, chapter0Stage1);
	}
	
	private a_2 chapter1Atlas;
	private org.andengine.e.j.j chapter1Regions;
	public org.andengine.opengl.c.d.b chapter1Stage0;
	public org.andengine.opengl.c.d.b chapter1Stage1;
	private void loadChapter1Level() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			chapter1Atlas = textureAtlasLoader.a("gfx/menu/level_menu/chapter_01/chapter1_texture.xml",
					"gfx/menu/level_menu/chapter_01/");
			chapter1Regions = chapter1Atlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		chapter1Atlas.c();
		chapter1Stage0 = chapter1Regions.a(0);
		chapter1Stage1 = chapter1Regions.a(1);
	}
	
	private void unloadChapter1Level() {
		chapter1Atlas.d();
		chapter1Atlas = null;
		chapter1Regions = null;
		clearTextureRegions(chapter1Stage0, chapter1Stage1);
	}
	
	private a_2 chapter2Atlas;
	private org.andengine.e.j.j chapter2Regions;
	public org.andengine.opengl.c.d.b chapter2Stage0;
	public org.andengine.opengl.c.d.b chapter2Stage1;
	private void loadChapter2Level() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			chapter2Atlas = textureAtlasLoader.a("gfx/menu/level_menu/chapter_02/chapter2_texture.xml",
					"gfx/menu/level_menu/chapter_02/");
			chapter2Regions = chapter2Atlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		chapter2Atlas.c();
		chapter2Stage0 = chapter2Regions.a(0);
		chapter2Stage1 = chapter2Regions.a(1);
	}
	
	private void unloadChapter2Level() {
		chapter2Atlas.d();
		chapter2Atlas = null;
		chapter2Regions = null;
		clearTextureRegions(chapter2Stage0, chapter2Stage1);
	}

	/*
	 * Main Game scene
	 */
	// Tile stuff
	private org.andengine.opengl.c.a.a.a_2 middleBackgroundAtlas;
	public org.andengine.opengl.c.d.b middleBackground;
	private a_2 gameAtlas;
	private org.andengine.e.j.j gameRegions;
	public org.andengine.opengl.c.d.c gameTile4;
	public org.andengine.opengl.c.d.c gameTile5;
	public org.andengine.opengl.c.d.c gameTile2;
	public org.andengine.opengl.c.d.b gameTile3;
	public org.andengine.opengl.c.d.b gameTile0;
	public org.andengine.opengl.c.d.b gameTile1;
	public org.andengine.opengl.c.d.b gameTile6;
	public org.andengine.opengl.c.d.b gameTile7;
	private a_2 borderAtlas;
	private org.andengine.e.j.j borderRegions;
	public org.andengine.opengl.c.d.b borderTile;
	public a_2 brickAtlas;
	private org.andengine.e.j.j brickRegions;
	public org.andengine.opengl.c.d.c brickTile;

	/**
	 * Prepares the game scene in stages: the middle background atlas with middle_bg_00_00.png,
	 * then game_texture.xml with eight entries (2, 4 and 5 tiled), border_bg.xml with entry 0, and
	 * brick_texture.xml with entry 0 tiled with numCol 3.
	 */
	private synchronized void loadGameTextures() {
		org.andengine.opengl.c.a.a.b.a("gfx/game/middle_background/");
		// The 1024 by 512 RGBA_8888 atlas is created only on the first call; unloadGameTextures
		// leaves it and middleBackground in place, so later game scenes reuse it and
		// updateMiddleBackground can rely on it.
		if (middleBackgroundAtlas == null) {
			middleBackgroundAtlas = new org.andengine.opengl.c.a.a.a_2(
					gameActivity.q(), 1024, 512,
					org.andengine.opengl.c.b.b.RGBA_8888,
					org.andengine.opengl.c.g.b);
			middleBackground = org.andengine.opengl.c.a.a.b.a(middleBackgroundAtlas,
					gameActivity, "middle_bg_00_00.png", 0, 0);
		}
		middleBackgroundAtlas.f();
		
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			gameAtlas = textureAtlasLoader.a("gfx/game/game_texture.xml",
					"gfx/game/");
			gameRegions = gameAtlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		gameAtlas.c();
		gameTile4 = createTiledRegion(gameRegions, 4, 2, 1);
		gameTile5 = createTiledRegion(gameRegions, 5, 2, 1);
		gameTile2 = createTiledRegion(gameRegions, 2, 3, 1);
		gameTile3 = gameRegions.a(3);
		gameTile0 = gameRegions.a(0);
		gameTile1 = gameRegions.a(1);
		gameTile6 = gameRegions.a(6);
		gameTile7 = gameRegions.a(7);

		try {
			borderAtlas = textureAtlasLoader.a("gfx/game/border_bg.xml",
					"gfx/game/");
			borderRegions = borderAtlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		borderAtlas.c();
		borderTile = borderRegions.a(0);

		try {
			brickAtlas = textureAtlasLoader.a("gfx/game/brick_texture.xml",
					"gfx/game/");
			brickRegions = brickAtlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		brickAtlas.c();
		brickTile = createTiledRegion(brickRegions, 0, 3, 1);
		
		org.andengine.opengl.c.a.a.b.a("gfx/game/");
		
	}
	
	/**
	 * Calls n() on the kept middle background atlas, then creates a region from the file chosen by
	 * bg and col. Requires loadGameTextures to have run once, because middleBackgroundAtlas is
	 * used without a null check. The region returned by b.a is discarded, so middleBackground
	 * keeps the region made on the first load.
	 */
	public synchronized void updateMiddleBackground(int bg, int col) {
		org.andengine.opengl.c.a.a.b.a("gfx/game/middle_background/");
		
		String name;
		// Both numbers go through FormatUtils.formatTwoDigits and are joined with underscores,
		// following the same pattern as middle_bg_00_00.png used by the first load.
		name = String.format("middle_bg_%s_%s.png", FormatUtils.formatTwoDigits(bg), FormatUtils.formatTwoDigits(col));
		middleBackgroundAtlas.n();
		org.andengine.opengl.c.a.a.b.a(middleBackgroundAtlas, gameActivity,
				name, 0, 0);
	}

	/**
	 * Releases the game, border and brick atlases only; the middle background atlas stays for
	 * reuse.
	 */
	private synchronized void unloadGameTextures() {
		gameAtlas.d();
		borderAtlas.d();
		brickAtlas.d();
		gameAtlas = null;
		borderAtlas = null;
		brickAtlas = null;
		gameRegions = null;
		borderRegions = null;
		brickRegions = null;

		clearTextureRegions(gameTile4, gameTile5, gameTile2, gameTile3, gameTile0, gameTile1, gameTile6, gameTile7, borderTile, brickTile);
	}

	/**
	 * Filled by loadDialogTexture and used by both the game dialog and the menu dialog.
	 */
	public org.andengine.opengl.c.d.b dialogBackground;

	// Dialog
	private a_2 gameDialogAtlas;
	private org.andengine.e.j.j gameDialogRegions;
	public org.andengine.opengl.c.d.b gameDialogButton0;
	public org.andengine.opengl.c.d.b gameDialogButton1;
	public org.andengine.opengl.c.d.b gameDialogButton2;
	public org.andengine.opengl.c.d.b gameDialogButton7;
	public org.andengine.opengl.c.d.c gameDialogTile9;
	public org.andengine.opengl.c.d.c gameDialogTile3;
	public org.andengine.opengl.c.d.c gameDialogTile5;
	public org.andengine.opengl.c.d.c gameDialogTile8;
	public org.andengine.opengl.c.d.c gameDialogTile6;
	public org.andengine.opengl.c.d.c gameDialogTile4;
	public org.andengine.opengl.c.d.c gameDialogTile10;

	private a_2 menuDialogAtlas;
	private org.andengine.e.j.j menuDialogRegions;
	public org.andengine.opengl.c.d.b menuDialogButton0;
	public org.andengine.opengl.c.d.c menuDialogTile1;
	private org.andengine.opengl.c.a.a.c dialogTexture;
	/**
	 * Called by both loadGameDialog and loadMenuDialog: the 1024 by 1024 texture is built only
	 * while dialogTexture is null, and f() runs only when c() returns false, so loading the second
	 * dialog in a scene does not repeat it.
	 */
	private void loadDialogTexture() {
		org.andengine.opengl.c.a.a.b.a("gfx/dialog/");

		if (dialogTexture == null) {
			dialogTexture = new org.andengine.opengl.c.a.a.c(gameActivity.q(), 1024, 1024,
					org.andengine.opengl.c.g.b);
			dialogBackground = org.andengine.opengl.c.a.a.b.a(dialogTexture,
					gameActivity, "bg_dialog.png");
			try {
				dialogTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
			} catch (org.andengine.opengl.c.a.b.a.f e) {
				org.andengine.e.d.a.a(e);
			}
		}
		if (!dialogTexture.c())
			dialogTexture.f();
	}

	/**
	 * The null check exists because both dialog unloaders call this; in unloadGameScene the game
	 * dialog unload nulls dialogTexture first and the menu dialog unload then skips it. Either
	 * dialog unload alone also removes the background the other dialog uses.
	 */
	private void unloadDialogTexture() {
		if (dialogTexture != null) {
			dialogTexture.g();
			dialogTexture = null;
		}
		clearTextureRegions(dialogBackground);
	}

	/**
	 * Fetches four plain entries (0, 1, 2 and 7) and seven tiled ones, with 4 and 10 made with
	 * numCol 3 and the rest with numCol 2, then makes sure the shared dialog background exists.
	 */
	private synchronized void loadGameDialog() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			gameDialogAtlas = textureAtlasLoader.a("gfx/dialog/game_dialog/game_dialog_texture.xml",
					"gfx/dialog/game_dialog/");
			gameDialogRegions = gameDialogAtlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		gameDialogAtlas.c();
		gameDialogButton0 = gameDialogRegions.a(0);
		gameDialogButton1 = gameDialogRegions.a(1);
		gameDialogButton2 = gameDialogRegions.a(2);
		gameDialogButton7 = gameDialogRegions.a(7);
		gameDialogTile9 = createTiledRegion(gameDialogRegions, 9, 2, 1);
		gameDialogTile3 = createTiledRegion(gameDialogRegions, 3, 2, 1);
		gameDialogTile5 = createTiledRegion(gameDialogRegions, 5, 2, 1);
		gameDialogTile8 = createTiledRegion(gameDialogRegions, 8, 2, 1);
		gameDialogTile6 = createTiledRegion(gameDialogRegions, 6, 2, 1);
		gameDialogTile4 = createTiledRegion(gameDialogRegions, 4, 3, 1);
		gameDialogTile10 = createTiledRegion(gameDialogRegions, 10, 3, 1);
		
		loadDialogTexture();
	}

	private synchronized void unloadGameDialog() {
		gameDialogAtlas.d();
		gameDialogAtlas = null;
		gameDialogRegions = null;
		clearTextureRegions(gameDialogButton2, gameDialogButton0,
				gameDialogButton7, gameDialogButton1, gameDialogTile9,
				gameDialogTile3, gameDialogTile5, gameDialogTile8,
				gameDialogTile6, gameDialogTile4, gameDialogTile10);
		unloadDialogTexture();
	}

	/**
	 * Used by the main menu, option menu and game scene loads; entry 0 is plain and entry 1 is
	 * tiled with numCol 2.
	 */
	private synchronized void loadMenuDialog() {
		org.andengine.e.j.b textureAtlasLoader = new org.andengine.e.j.b(
				gameActivity.getAssets(), gameActivity.q());
		try {
			menuDialogAtlas = textureAtlasLoader.a("gfx/dialog/menu_dialog/menu_dialog_texture.xml",
					"gfx/dialog/menu_dialog/");
			menuDialogRegions = menuDialogAtlas
					.b();
		} catch (org.andengine.e.j.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		menuDialogAtlas.c();
		menuDialogButton0 = menuDialogRegions.a(0);
		menuDialogTile1 = createTiledRegion(menuDialogRegions, 1, 2, 1);
		
		loadDialogTexture();
	}

	private synchronized void unloadMenuDialog() {
		menuDialogAtlas.d();
		menuDialogAtlas = null;
		menuDialogRegions = null;
		clearTextureRegions(menuDialogButton0, menuDialogTile1);
		unloadDialogTexture();
	}
	
	/*
	 * Load 
	 */

	public void unloadGameScene() {
		// Releases the same groups loadGameScene acquires; the System.gc call at the end only asks
		// the runtime to collect.
		unloadGameTextures();
		unloadGameDialog();
		unloadMenuDialog();
		unloadPalabFont();
		System.gc();
	}

	/**
	 * Not synchronized itself, so each step takes the instance lock on its own and another thread
	 * can run between the four loads. The hourglass texture comes from loadGameHud, not from here.
	 */
	public void loadGameScene() {
		loadGameTextures();
		loadGameDialog();
		loadMenuDialog();
		loadPalabFont();
	}

	/**
	 * Releases exactly the groups loadOptionMenu acquires, including the splash texture and the
	 * shared menuTexture; Java monitors are reentrant, so the synchronized helpers do not block
	 * while this method holds the lock.
	 */
	public synchronized void unloadOptionMenu() {
		unloadOptionMenuTextures();
		unloadMenuTexture();
		unloadSplashTexture();
		unloadMenuDialog();
		unloadPalabFont();
		System.gc();
	}
	
	public void loadOptionMenu() {
		loadOptionMenuTextures();
		loadMenuTexture();
		loadSplashTexture();
		loadMenuDialog();
		loadPalabFont();
	}
	
	/**
	 * The fire particle texture loaded with the chapter textures is left in place.
	 */
	public synchronized void unloadChapterMenu() {
		unloadChapterTextures();
		unloadMenuTexture();
		System.gc();
	}
	
	public synchronized void loadChapterMenu() {
		loadChapterTextures();
		loadMenuTexture();
	}

	public synchronized void unloadSplashScene() {
		unloadSplashTexture();
		System.gc();
	}
	
	/**
	 * lastChapter must equal the currentChapter given to loadLevelSelect, since only that
	 * chapter's atlas is released; a value outside 0 to 2 releases no chapter atlas.
	 */
	public synchronized void unloadLevelSelect(int lastChapter) {
		unloadChapterLevel(lastChapter);
		unloadLevelMenu();
		unloadMenuTexture();
		unloadSmallFont();
		System.gc();
	}
	
	public synchronized void loadSplashScene() {
		loadSplashTexture();
	}

	public synchronized void unloadMainMenu() {
		unloadMainMenuTextures();
		unloadMenuDialog();
		unloadPalabFont();
		System.gc();
	}

	public synchronized void loadMainMenu() {
		loadMainMenuTextures();
		loadMenuDialog();
		loadPalabFont();
	}

	/**
	 * Unlike the splash and hourglass unloaders it nulls menuTexture, so the next loadMenuTexture
	 * builds a new 128 by 128 texture; two calls in a row throw NullPointerException.
	 */
	private void unloadMenuTexture() {
		menuTexture.g();
		menuTexture = null;
		clearTextureRegions(backButton);
	}

	private org.andengine.opengl.c.a.a.c menuTexture;
	public org.andengine.opengl.c.d.c backButton;
	
	/**
	 * Shared by the option menu, chapter menu and level select loaders; backButton is created from
	 * back.png with the extra arguments 2 and 1.
	 */
	private synchronized void loadMenuTexture() {
		if (menuTexture == null) {
			org.andengine.opengl.c.a.a.b.a("gfx/menu/");
			menuTexture = new org.andengine.opengl.c.a.a.c(gameActivity.q(), 128, 128,
					org.andengine.opengl.c.g.b);
			backButton = org.andengine.opengl.c.a.a.b
					.a(menuTexture, gameActivity, "back.png", 2, 1);
			try {
				menuTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
			} catch (org.andengine.opengl.c.a.b.a.f e) {
				org.andengine.e.d.a.a(e);
			}
		}
		menuTexture.f();
	}
	
	private org.andengine.opengl.c.a.a.c hourglassTexture;
	public org.andengine.opengl.c.d.c hourglassTile;
	
	/**
	 * The 1024 by 64 texture and hourglassTile, made from hourglass.png with the arguments 11 and
	 * 1, are built on the first call and kept, because unloadHourglassTexture calls g() but leaves
	 * hourglassTexture set.
	 */
	private synchronized void loadHourglassTexture() {
		org.andengine.opengl.c.a.a.b.a("gfx/game/");
		if (hourglassTexture == null) {
			hourglassTexture = new org.andengine.opengl.c.a.a.c(gameActivity.q(), 1024, 64, org.andengine.opengl.c.g.b);
			hourglassTile = org.andengine.opengl.c.a.a.b.a(hourglassTexture,
					gameActivity, "hourglass.png", 11, 1 );
			try {
				hourglassTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
			} catch (org.andengine.opengl.c.a.b.a.f e) {
				org.andengine.e.d.a.a(e);
			}
		}
		hourglassTexture.f();
	}
	
	private synchronized void unloadHourglassTexture() {
		hourglassTexture.g();
		clearTextureRegions(hourglassTile);
	}
	
	/**
	 * Each call builds a new font object from vbdn2.ttf and replaces smallFont; unloadSmallFont
	 * acts on whichever object the field holds at that time.
	 */
	private synchronized void loadSmallFont() {
		org.andengine.opengl.a.b.a("font/");
		smallFont = org.andengine.opengl.a.b.a(gameActivity.r(), gameActivity.q(), 256, 256,
				org.andengine.opengl.c.g.b, gameActivity.getAssets(),
				"vbdn2.ttf", 14, true, -1);
		smallFont.d();
	}
	
	private synchronized void unloadSmallFont() {
		smallFont.e();
	}
	
	/**
	 * currentChapter picks one chapter atlas through loadChapterLevel; values other than 0, 1 or 2
	 * load none, so every chapterNStage field keeps what it held before.
	 */
	public synchronized void loadLevelSelect(int currentChapter) {
		loadChapterLevel(currentChapter);
		loadLevelMenu();
		loadMenuTexture();
		loadSmallFont();
	}
	
	/**
	 * Together with loadGameScene it supplies the hourglass texture and mainFont that the game HUD
	 * reads.
	 */
	public synchronized void loadGameHud() {
		loadHourglassTexture();
		loadPalabFont();
	}

	public synchronized void unloadGameHud() {
		unloadHourglassTexture();
		unloadPalabFont();
		System.gc();
	}
	
	/**
	 * There is no default branch, so an unknown chapter number is ignored rather than rejected.
	 */
	private synchronized void loadChapterLevel(int currentChapter) {
		switch (currentChapter) {
		case 0:
			loadChapter0Level();
			break;
		case 1:
			loadChapter1Level();
			break;
		case 2:
			loadChapter2Level();
			break;
		}
	}
	
	private synchronized void unloadChapterLevel(int lastChapter) {
		switch (lastChapter) {
		case 0:
			unloadChapter0Level();
			break;
		case 1:
			unloadChapter1Level();
			break;
		case 2:
			unloadChapter2Level();
			break;
		}
	}
	
	/**
	 * Called by the main menu, option menu, game scene and game HUD loaders; each call builds a
	 * new 256 by 1024 font object from palab.ttf and replaces mainFont.
	 */
	private synchronized void loadPalabFont() {
		org.andengine.opengl.a.b.a("font/");
		mainFont = org.andengine.opengl.a.b.a(gameActivity.r(), gameActivity.q(), 256, 1024,
				org.andengine.opengl.c.g.b, gameActivity.getAssets(),
				"palab.ttf", 48, true, -1);
		mainFont.d();
	}
	
	private synchronized void unloadPalabFont() {
		mainFont.e();
	}
	
	/**
	 * Takes entry number region from the list returned by atlas.a() and passes that entry's a(),
	 * its i(), j(), b() and c() narrowed to int, numCol, numRow and its h() to f.a. For example
	 * createTiledRegion(brickRegions, 0, 3, 1) uses entry 0 with 3 and 1.
	 */
	private org.andengine.opengl.c.d.c createTiledRegion(org.andengine.e.j.j atlas, int region, int numCol, int numRow) {
		org.andengine.e.j.i packRegion = atlas.a().get(region);
		return org.andengine.opengl.c.d.f.a(packRegion.a(),
				(int) packRegion.i(), (int) packRegion.j(), (int) packRegion.b(), (int) packRegion.c(),
				numCol, numRow, packRegion.h());
	}
	
	/**
	 * Sets each slot of the given array to null; when an array field such as chapterTiles is
	 * passed directly, that array's own slots are cleared.
	 */
	private void clearTextureRegions(org.andengine.opengl.c.d.b... textures) {
		for (int i = 0; i < textures.length; i++) {
			textures[i] = null;
		}
	}
	
	/**
	 * Set by initialize; SceneManager2 copies it once in its constructor, so initialize must run
	 * before the first SceneManager2.getInstance.
	 */
	public org.andengine.b.a_2 engine;

	/**
	 * Only stores references and loads nothing. Calling it again replaces them here, but
	 * SceneManager2 keeps the engine it read first.
	 */
	public synchronized void initialize(org.andengine.b.a_2 engine,
			GameActivity activity, org.andengine.b.a.a_2 camera,
			org.andengine.opengl.d.e vertexBufferManager) {
		this.engine = engine;
		this.gameActivity = activity;
		this.camera = camera;
		this.vertexBufferManager = vertexBufferManager;
	}
	
	/**
	 * Synchronized so two threads cannot create two instances; the first call also evaluates
	 * maxChapters and sizes chapterTiles.
	 */
	public static synchronized ResourcesManager getInstance() {
		if (instance == null)
			instance = new ResourcesManager();
		return instance;
	}
	
	private ResourcesManager() {

	}
	
}
