/*
 * A board cell that forwards touches to its GameBoard. Events for which f() or h() is true select
 * the cell once per entry, and events for which g() is true clear the path.
 */
package com.seltebex.movingball.manager;

import com.seltebex.movingball.brick.Brick;

import org.andengine.input.a.a_2;

class BoardCell extends Brick {
	final GameBoard board;

	BoardCell(GameBoard board, float x, float y, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld) {
		super(x, y, pVertexBufferObjectManager,
				pPhysicsWorld);
		this.board = board;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.f() || pSceneTouchEvent.h()) {
			// Comparing with lastCell stops repeated events on the same cell from reaching select
			// again until another cell is touched or the selection is cleared.
			if (!this.board.lastCell.equals(this.getGridPosition())) {
				this.board.lastCell = this.getGridPosition();
				this.board.select(this);
			}
		} else if (pSceneTouchEvent.g()) {
			this.board.selection.clear();
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
}
