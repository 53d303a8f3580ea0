/*
 * A layer created with room for rows * columns entries, whose a() hands it every board cell.
 */
package com.seltebex.movingball.manager;

import org.andengine.c.e.a.a_2;
import org.andengine.opengl.c.b_2;

class BoardLayer extends a_2 {

	final GameBoard board;
	BoardLayer(GameBoard board, b_2 pBuffers,
			int pCapacity, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pBuffers, pCapacity, pVertexBufferObjectManager);
		this.board = board;
	}

	@Override
	protected boolean a() {
		// Visits the cells row by row, 720 for this board, which matches the capacity given in the
		// GameBoard constructor.
		for (int i = 0; i < board.rows; i++) {
			for (int j = 0; j < board.columns; j++) {
				super.a(board.cells[i][j]);
			}
		}
		return true;
	}
}
