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
			result = Strings.loseLabel;
			break;
		case PASSED:
			result = Strings.passedLabel;
			break;
		case GOOD:
			result = Strings.goodLabel;
			break;
		case GREAT:
			result = Strings.greatLabel;
			break;
		case AMAZING:
			result = Strings.amazingLabel;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return result;
	}
}
