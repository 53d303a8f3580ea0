/*
 * Keeps the touch path as an ordered list of Brick cells. add, remove(int) and clear are routed so
 * that each type 2 cell is passed to b(2) on entering the path and to b(0) on leaving it. A hit
 * cell never enters; it empties the list and reports a lost turn instead.
 */
package com.seltebex.movingball.manager;

import android.util.Pair;

import com.seltebex.movingball.brick.Brick;

import java.util.ArrayList;

class SelectionList extends ArrayList {

	final GameBoard board;

	SelectionList(GameBoard levelScreen) {
		super();
		this.board = levelScreen;
	}

	public Brick removeCell(int loc) {
		Brick cell = (Brick) get(loc);
		if (cell.getType() == 2)
			cell.b(0);
		return (Brick) super.remove(loc);
	}

	public boolean addCell(Brick c) {
		boolean ret = false;
		// A hit cell cannot join the path; touching one clears the selection and costs a turn.
		if (c.isHit()) {
			clear();
			board.listener.onTurnLost();
		} else {
			if (c.getType() == 2)
				c.b(2);
			ret = super.add(c);
		}
		return ret;
	}

	@Override
	public boolean add(Object object) {
		return addCell((Brick) object);
	}

	@Override
	public void clear() {
		if (!isEmpty()) {
			for (int i = 0; i < this.size(); i++) {
				Brick cell = (Brick) get(i);
				if (cell.getType() == 2)
					cell.b(0);
			}
		}
		// Resetting lastCell lets the next touch, even on the same cell, reach GameBoard.select
		// again.
		board.lastCell = Pair.create(-1, -1);
		super.clear();
	}

	@Override
	public Object remove(int i) {
		return removeCell(i);
	}
	
}
