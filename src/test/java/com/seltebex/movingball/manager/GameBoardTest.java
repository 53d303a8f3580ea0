package com.seltebex.movingball.manager;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.seltebex.movingball.GameTestSupport;
import com.seltebex.movingball.brick.Brick;

import org.junit.Test;

/** The board of level 1-1, still under its level info: no ball has touched a cell yet. */
public class GameBoardTest extends GameTestSupport {

	private GameBoard board;

	private void startBoard() {
		startToMainMenu();
		SceneManager2.getInstance().showScene(SceneType.SCENE_GAME, new Bundle());
		// Shown directly with an empty bundle. The board is read while the level info is still
		// open.
		board = field(scene(), "board");
	}

	private Brick cell(int row, int column) {
		return board.cells[row][column];
	}

	@Test
	public void closingAPathFillsEachAreaWithoutABallAndKeepsARegionWholeThatWasLabelledApart() {
		startBoard();
		// labels is overwritten after the board is built, so select() works from this layout
		// rather than the level's own.
		int[][] labels = field(board, "labels");
		for (int row = 1; row < 19; row++) {
			for (int column = 1; column < 35; column++) {
				labels[row][column] = 1; // filled
			}
		}
		// A region the row-by-row scan first labels apart ('#' open), rows 1-3 and columns 1-5, scanned from row 1 up.
		String[] region = {"#...#", "#.###", "###.."};
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 5; c++) {
				// Example: the third string, "###..", sets (3,1) to (3,3) open at 2 and (3,4),
				// (3,5) filled at 1.
				labels[1 + r][1 + c] = region[r].charAt(c) == '#' ? 2 : 1;
			}
		}
		labels[1][6] = 2; // joins it to the bottom wall: the path goes through here
		labels[10][20] = 2; // an open area of its own
		cell(3, 1).setHit(true); // a ball in the region's far corner

		// Wall cell (0,6), then open (1,6), then wall (0,7) again, which closes the path.
		board.select(cell(0, 6));
		board.select(cell(1, 6));
		board.select(cell(0, 7));
		assertEquals(1, cell(1, 6).getType());
		// (10,20) holds no ball, so it fills. Every '#' cell stays 2 because the ball at (3,1)
		// keeps the whole region open, including its part labelled apart.
		assertEquals(1, cell(10, 20).getType());
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 5; c++) {
				assertTrue(region[r].charAt(c) == '.' || cell(1 + r, 1 + c).getType() == 2);
			}
		}
	}

	@Test
	public void aPathStartsOnAWallStepsToNeighboursCutsBackAndStopsAtAHitCell() {
		startBoard();
		board.select(cell(5, 5)); // open: no start
		assertTrue(board.selection.isEmpty());
		board.select(cell(0, 5));
		board.select(cell(1, 6)); // diagonal
		board.select(cell(2, 6));
		board.select(cell(3, 7));
		assertEquals(4, board.selection.size());
		board.select(cell(1, 6)); // back onto the path
		assertEquals(2, board.selection.size());
		// Cells still on the path keep tile 2, and those cut off go back to 0.
		assertEquals(2, cell(1, 6).getCurrentTileIndex());
		assertEquals(0, cell(2, 6).getCurrentTileIndex());
		board.select(cell(3, 6)); // two rows away
		assertTrue(board.selection.isEmpty());
		assertEquals(0, cell(1, 6).getCurrentTileIndex());

		board.select(cell(0, 5));
		cell(1, 5).setHit(true); // a ball on it
		// Level 1-1 starts with 2 turns. Only this stop on a hit cell takes a turn, so the text
		// reads 1; the clear at (3,6) cost none.
		board.select(cell(1, 5));
		assertTrue(board.selection.isEmpty());
		assertEquals("1", ((org.andengine.c.f.b_2) field(scene(), "turnsText")).f().toString());
	}
}
