/*
 * Rating levels from worst to best, as chosen by LevelScore.getRating. toString returns the
 * matching text from Strings instead of the constant name.
 */
package com.seltebex.movingball.game;

import com.seltebex.movingball.manager.Strings;

public enum Rating {
	LOSE, 
	PASSED, 
	GOOD, 
	GREAT, 
	AMAZING;
	
	@Override
	public String toString() {
		String result;
		switch (this) {
		case LOSE:
			result = Strings.lose;
			break;
		case PASSED:
			result = Strings.passed;
			break;
		case GOOD:
			result = Strings.good;
			break;
		case GREAT:
			result = Strings.great;
			break;
		case AMAZING:
			result = Strings.amazing;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return result;
	}
}
